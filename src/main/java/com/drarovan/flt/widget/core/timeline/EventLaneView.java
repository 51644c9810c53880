package com.drarovan.flt.widget.core.timeline;

import unnamed.Component;
import unnamed.EventListener;
import unnamed.NoteLaneEditor;
import unnamed.TimelineFit;

/**
 * The lanes of events of a note editor; its listener hears which event the pointer is over.
 */
public class EventLaneView extends Component {
    private final TimelineFit fit;
    private final NoteLaneEditor editor;
    private EventListener listener;

    public EventLaneView(final TimelineFit fit, final NoteLaneEditor editor) {
        this.fit = fit;
        this.editor = editor;
    }

    public TimelineFit getFit() {
        return fit;
    }

    public NoteLaneEditor getEditor() {
        return editor;
    }

    public void setListener(final EventListener listener) {
        this.listener = listener;
    }

    /** Tells the listener that the pointer is over the event, or over none for null. */
    public void pointAt(final Object event) {
        if (listener != null)
            listener.eventOccurred(event);
    }
}
