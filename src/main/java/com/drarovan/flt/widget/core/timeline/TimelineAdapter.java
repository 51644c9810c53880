/*
 * Split interaction that writes the split delta into the target timeline's scroll position,
 * ignoring the split value.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.widget.core.timeline.interaction.AbstractSplitInteraction;

class TimelineAdapter extends AbstractSplitInteraction {

        final ArrangerTimeline target;

        TimelineAdapter(ArrangerTimeline target, double offset) {
            super(offset);
            this.target = target;
        }

        @Override
        protected void applySplit(double value, double delta) {
            target.scroll.setPosition(delta);
        }
    }
