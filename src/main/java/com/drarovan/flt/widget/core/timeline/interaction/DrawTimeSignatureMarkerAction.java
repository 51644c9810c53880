/*
 * Pencil drag that adds a time signature marker, at the drag's position, to the marker sequence of
 * its time signature widget. It draws no preview and ignores the beat difference and the
 * same-for-all flag.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.TimeSignatureWidget;

import unnamed.AppContext;
import unnamed.Component;
import unnamed.InputModifiers;
import unnamed.TimeSignatureMarkerSequence;

public class DrawTimeSignatureMarkerAction extends BaseDrawDragAction {
  public DrawTimeSignatureMarkerAction(final double pixelPerBeat) {
    super(pixelPerBeat);
  }

  @Override
  public String getSecondaryHint(final double mx, final double my, final InputModifiers mods) {
    return AppContext.localize("mouse.pencil.draw_time_signature_marker.desc");
  }

  public TimeSignatureWidget getTimeSignatureWidget() {
    // The superclass getter avoids endless recursion through the getTimelineContext override
    // below, and the context must be a TimeSignatureWidget.
    return (TimeSignatureWidget)super.getTimelineContext();
  }

  @Override
  protected void applyRange(final double dx, final double beatDiff, final boolean sameForAll) {
    // Only the position is used; the beat difference and the flag play no part.
    getModel().addMarkerAt(dx);
  }

  protected TimeSignatureMarkerSequence getModel() {
    return getTimeSignatureWidget().getTimeSignatureMarkers();
  }

  @Override
  protected void drawRange(final double dx, final double beatDiff, final boolean sameForAll) {
  }

  @Override
  public AbstractTimelineWidget4 getTimelineContext() {
    return getTimeSignatureWidget();
  }

  @Override
  public Component getOwner() {
    return getTimeSignatureWidget();
  }
}
