/*
 * Repaints the owning widget whenever an event arrives; eventOccurred casts the payload to
 * ValuePair3 and passes it to onEvent, which never reads it.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.EventHandler;
import unnamed.ValuePair3;

class ClipCueMarkerListener implements EventHandler {

    final ClipCueMarkerTimelineWidget widget;

    ClipCueMarkerListener(final ClipCueMarkerTimelineWidget widget) {
        this.widget = widget;
    }

    public void onEvent(final ValuePair3 vp3) {
        this.widget.repaint();
    }

    @Override
    public void eventOccurred(final Object o) {
        onEvent((ValuePair3) o);
    }
}
