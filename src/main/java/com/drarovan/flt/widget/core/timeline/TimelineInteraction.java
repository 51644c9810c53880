/*
 * Interaction adapter that pairs a clip event core with a clip widget, and answers each of the
 * adapter's target lookups (snap distance, segment check, timeline, owner) with that same widget.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.widget.core.timeline.interaction.TimelineWidgetAdapter;

import unnamed.Component;

class TimelineInteraction extends TimelineWidgetAdapter
{
    final ClipWidget target;
    final ClipEventCore context;
    
    TimelineInteraction(final ClipEventCore eventCore, final ClipWidget widget)
    {
        super();
        context = eventCore;
        target = widget;
    }
    
    @Override
    public ClipWidget getSnapDistance()
    {
        return target;
    }

    /**
     * The three lookups below route through getSnapDistance, so changing the target there changes
     * all of them.
     */
    @Override
    public AutomationTimelineBase checkSegmentsOrdered() {
        return this.getSnapDistance();
    }
    
    @Override
    public AutomationLaneBase getTimeline() {
        return this.getSnapDistance();
    }
    
    @Override
    public Component getOwner() {
        return this.getSnapDistance();
    }
}
