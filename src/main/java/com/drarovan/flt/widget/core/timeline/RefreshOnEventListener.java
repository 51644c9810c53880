/*
 * Calls the owner's refreshTimeline once for every event, ignoring the event's contents. The event
 * is cast to ValuePair3 first, so an event of another type throws ClassCastException.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.EventHandler;
import unnamed.ValuePair3;

class RefreshOnEventListener implements EventHandler {

    final TimelineRefresher owner;

    RefreshOnEventListener(final TimelineRefresher refresher) {
        super();
        this.owner = refresher;
    }

    public void refresh(final ValuePair3 event) {
        this.owner.refreshTimeline();
    }

    @Override
    public void eventOccurred(final Object o) {
        this.refresh((ValuePair3) o);
    }
}
