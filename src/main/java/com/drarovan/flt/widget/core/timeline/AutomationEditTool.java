package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.widget.core.timeline.interaction.AbstractEnvelopeDrawInteraction;

/**
 * The pencil tool of automation timelines: makes the interaction that draws a curve into a
 * timeline's envelope.
 */
public class AutomationEditTool {

    public AbstractEnvelopeDrawInteraction createInteraction(final AutomationTimelineBase timeline) {
        return new InteractionContext(this, timeline);
    }
}
