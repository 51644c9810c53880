package com.drarovan.flt.widget.core.timeline;

import unnamed.EventListener;

/**
 * Repaints a clip automation timeline when its timeline changes.
 */
final class TimelineChangeListener implements EventListener {
    final ClipAutomationTimeline owner;

    TimelineChangeListener(ClipAutomationTimeline owner) {
        this.owner = owner;
    }

    @Override
    public void eventOccurred(Object event) {
        this.owner.repaint();
    }
}
