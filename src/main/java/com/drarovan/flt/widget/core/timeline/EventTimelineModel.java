/*
 * Forwards each update of a query, rooted at the context's root, to the owning widget's
 * onEventsChanged, so the widget can refresh its events.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.ModelKey;
import unnamed.QueryBuilder;
import unnamed.TimelineContext;

final class EventTimelineModel extends com.drarovan.ramona.core.ModelBase
{
    final Brush owner;
    
    EventTimelineModel(final Brush eventTimelineWidget, final TimelineContext context)
    {
        // Watches the timeline's events together with their time and duration
        super(new QueryBuilder(context.getPeerContext().getRoot(),
                "float_core.event_timeline/events",
                "float_core.temporal_event/time",
                "float_core.clip_event/duration"));
        owner = eventTimelineWidget;
    }
    
    @Override
    protected void onUpdate(final ModelKey key, final com.drarovan.ramona.core.Group group)
    {
        // The key and group are not passed on, so the owner has to re-read whatever it needs.
        this.owner.onEventsChanged();
    }
}
