package com.drarovan.flt.widget.core.timeline;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractTimelineBase;
import unnamed.EventListener;

/**
 * The arrangement hints of a timeline: the time the hints snap to and the length they cover, each
 * with the listeners told when it changes. The instances that ArrangementHintsWidget describes.
 */
public class HintsModel extends AbstractTimelineBase
{
  double snapTime;
  private final List<EventListener> snapTimeListeners = new ArrayList<EventListener>();
  private final List<EventListener> lengthListeners = new ArrayList<EventListener>();

  public HintsModel()
  {
  }

  public double getSnapTime()
  {
    return snapTime;
  }

  /** Sets the snap time and tells its listeners when it changed. */
  public void setSnapTime(double snapTime)
  {
    if (snapTime != this.snapTime) {
      this.snapTime = snapTime;
      fire(snapTimeListeners, snapTime);
    }
  }

  /** Sets the snap time without telling anyone, as when it is read from a document. */
  public void setSnapTimeRaw(double snapTime)
  {
    this.snapTime = snapTime;
  }

  public void setSnapTimeObject(EventListener listener)
  {
    snapTimeListeners.add(listener);
  }

  public void writeSnapTimeObject(EventListener listener)
  {
    snapTimeListeners.remove(listener);
  }

  /** Sets the length the hints cover, in whole timeline units. */
  public void setLength(double length)
  {
    setLength(Math.round(length));
  }

  @Override
  protected void onLengthChanged(long length)
  {
    fire(lengthListeners, length);
  }

  public void setLengthObject(EventListener listener)
  {
    lengthListeners.add(listener);
  }

  public void writeLengthObject(EventListener listener)
  {
    lengthListeners.remove(listener);
  }

  private void fire(List<EventListener> listeners, double value)
  {
    repaint();
    for (EventListener l : new ArrayList<EventListener>(listeners)) {
      l.eventOccurred(Double.valueOf(value));
    }
  }
}
