/*
 * Listener that calls refresh on its ClipContext for every event it receives.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.EventListener;
import unnamed.TimelineEvent;

class TimelineEventAdapter implements EventListener
{
  final ClipContext owner;

  TimelineEventAdapter(ClipContext clipContext)
  {
    owner = clipContext;
  }

  public void onEvent(TimelineEvent timelineEvent)
  {
    owner.refresh();
  }

  @Override
  public void eventOccurred(Object object)
  {
    // Any object that is not a TimelineEvent throws ClassCastException.
    onEvent((TimelineEvent) object);
  }
}
