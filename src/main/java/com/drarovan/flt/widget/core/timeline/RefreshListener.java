/*
 * Repaints the given arranger timeline on every event it receives, whatever the event holds.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.EventListener;

class RefreshListener implements EventListener {
    RefreshListener(final ArrangerTimeline target) {
        this.target = target;
    }

    @Override
    public void eventOccurred(final Object event) {
        this.target.repaint();
    }

    final ArrangerTimeline target;
}
