package com.drarovan.flt.widget.core.timeline;

/**
 * The timeline core element: the object that the timeline adapter's element accessors answer, as
 * the timeline root finds it for the adapter (getTimelineCore).
 */
public abstract class TimelineCore extends AbstractTimelineAdapter
{
   protected TimelineCore()
   {
   }
}
