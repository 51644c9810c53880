package com.drarovan.flt.widget.core.timeline;

import unnamed.NoteLaneEditor;
import unnamed.TimelineFit;

/**
 * Makes the event lanes of note editors.
 */
public final class EventLanes {
    private EventLanes() {
    }

    public static EventLaneView create(final TimelineFit fit, final NoteLaneEditor editor) {
        return new EventLaneView(fit, editor);
    }
}
