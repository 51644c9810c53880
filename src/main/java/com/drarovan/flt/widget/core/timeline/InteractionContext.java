/*
 * Envelope-draw interaction tied to one automation timeline. It returns that timeline both as its
 * timeline and as its owner component, and keeps the AutomationEditTool it was given.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.widget.core.timeline.interaction.AbstractEnvelopeDrawInteraction;

import unnamed.Component;

class InteractionContext extends AbstractEnvelopeDrawInteraction {
    final AutomationTimelineBase handle;
    final AutomationEditTool parent;

    InteractionContext(AutomationEditTool parent, AutomationTimelineBase handle) {
        this.parent = parent;
        this.handle = handle;
    }

    @Override
    public AutomationTimelineBase getAutomationTimeline() {
        return this.handle;
    }

    @Override
    public AutomationLaneBase getTimeline() {
        return getAutomationTimeline();
    }

    @Override
    public Component getOwner() {
        return getAutomationTimeline();
    }
}
