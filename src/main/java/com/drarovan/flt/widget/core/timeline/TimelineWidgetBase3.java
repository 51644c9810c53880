/*
 * Exposes a sequence timeline widget's API views through one shared TimelineContextImpl. The get
 * methods return that shared instance, while the to methods return the document item the context's
 * create makes for this widget on each call. The constructor and setUp do nothing, and
 * checkInvariants adds no checks beyond the superclass.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.AbstractTimelineBase;
import unnamed.CellWidget;
import unnamed.Clip2;
import unnamed.Component;
import unnamed.Device2;
import unnamed.EditorBounds;
import unnamed.EditorDelegate;
import unnamed.PeerBounds;
import unnamed.PeerInput;
import unnamed.PeerTiming;
import unnamed.TimelineWidgetApi;

public abstract class TimelineWidgetBase3 extends SequenceTimelineWidgetBase implements TimelineWidgetApi {

  protected TimelineWidgetBase3() {
  }
  
  protected final void setUp() {
  }
  
  public TimelineWidget3 toDocumentItem() {
    // The cast requires this widget to be a TimelineWidget3, or it throws a ClassCastException
    // before create is reached.
    return (TimelineWidget3) TimelineContextImpl.INSTANCE.create( (Context2) (TimelineWidget3) this );
  }
  
  public TimelineContextImpl getTimelineContext() {
    return TimelineContextImpl.INSTANCE;
  }
  
  @Override
  public void checkInvariants() throws InvariantFailedException {
    super.checkInvariants();
  }
  
  @Override
  public CueMarkerTimelineWidget getCueMarkerWidget() {
    return getTimelineContext();
  }

  @Override
  public SequenceTimelineWidgetBase toSequenceWidget() {
    return toDocumentItem();
  }

  @Override
  public Device2 toDevice() {
    return getTimelineContext();
  }

  @Override
  public Context2 toContext() {
    return toDocumentItem();
  }

  @Override
  public TimelineDevice getTimelineDevice() {
    return getTimelineContext();
  }

  @Override
  public AbstractTimelineWidget4 toAbstractWidget() {
    return toDocumentItem();
  }

  /**
   * getTrackWidget, getCueMarkerWidget and getTimelineDevice all hand back the same shared
   * context.
   */
  @Override
  public TimelineContextImpl getTrackWidget() {
    return getTimelineContext();
  }

  @Override
  public TimelineWidget2 toTimelineWidget2() {
    return toDocumentItem();
  }

  @Override
  public CellWidget getCellWidget() {
    return getTimelineContext();
  }

  @Override
  public AbstractTimelineBase toTimelineBase() {
    return toDocumentItem();
  }

  @Override
  public PeerBounds getPeerBounds() {
    return getTimelineContext();
  }

  @Override
  public EditorBounds toEditorBounds() {
    return toDocumentItem();
  }

  @Override
  public PeerInput getPeerInput() {
    return getTimelineContext();
  }

  @Override
  public Component toComponent() {
    return toDocumentItem();
  }

  @Override
  public PeerTiming getPeerTiming() {
    return getTimelineContext();
  }

  @Override
  public EditorDelegate toEditorDelegate() {
    return toDocumentItem();
  }

  @Override
  public Group toGroup() {
    return toDocumentItem();
  }

  @Override
  public Clip2 getClip2() {
    return getTimelineContext();
  }

  /**
   * Returns the context's document item for this widget, not a copy of its fields.
   */
  @Override
  public Object clone() {
    return toDocumentItem();
  }

}
