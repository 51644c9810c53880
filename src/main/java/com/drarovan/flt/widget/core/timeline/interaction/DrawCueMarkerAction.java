/*
 * Pencil drag that adds a cue marker, at the drag's position, to the sequence shown by its
 * timeline widget. It draws no preview and ignores the beat difference and the same-for-all flag.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.SequenceTimelineWidgetBase;

import unnamed.AppContext;
import unnamed.Component;
import unnamed.CueMarkerSequence;
import unnamed.InputModifiers;

public class DrawCueMarkerAction extends BaseDrawDragAction {
  public DrawCueMarkerAction(final double pixelPerBeat) {
    super(pixelPerBeat);
  }

  @Override
  public String getSecondaryHint(final double mx, final double my, final InputModifiers mods) {
    return AppContext.localize("mouse.pencil.draw_cue_marker.desc");
  }

  public SequenceTimelineWidgetBase getCueMarkerWidget() {
    // The superclass getter is needed here because getTimelineContext below returns this method's
    // result, so calling the override would recurse without end.
    return (SequenceTimelineWidgetBase)super.getTimelineContext();
  }

  @Override
  protected void applyRange(final double dx, final double beatDiff, final boolean sameForAll) {
    getModel().addMarkerAt(dx);
  }

  protected CueMarkerSequence getModel() {
    // The cast requires the widget's sequence to be a CueMarkerSequence.
    return (CueMarkerSequence) getCueMarkerWidget().getSequence();
  }

  @Override
  protected void drawRange(final double dx, final double beatDiff, final boolean sameForAll) {
  }

  @Override
  public AbstractTimelineWidget4 getTimelineContext() {
    return getCueMarkerWidget();
  }

  @Override
  public Component getOwner() {
    return getCueMarkerWidget();
  }
}
