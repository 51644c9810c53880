/*
 * Narrows the object returned by the inherited checkSegmentsOrdered to a ClipWidget, and returns
 * that same object as the timeline and the owner, so all three accessors give one widget.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.AutomationLaneBase;
import com.drarovan.flt.widget.core.timeline.AutomationTimelineBase;
import com.drarovan.flt.widget.core.timeline.ClipWidget;

import unnamed.Component;

public class TimelineWidgetAdapter extends AbstractEnvelopeDrawInteraction {
    @Override
    public AutomationTimelineBase checkSegmentsOrdered() {
        return getSnapDistance();
    }

    public ClipWidget getSnapDistance() {
        // Calls the superclass method, not the override, so checkSegmentsOrdered and
        // getSnapDistance do not call each other endlessly; the cast throws if that result is not
        // a ClipWidget.
        return ((ClipWidget) (super.checkSegmentsOrdered()));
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
