/*
 * Keeps the fixed description of one sink (name, label, index, slot count, mode, endpoints and
 * state, stored as given with no null checks) and two listener lists that never mix. It also
 * converts between slot indexes and fractions of 0..1: valueAt and indexOf undo each other for
 * in-range slots, clamp input outside the range, and treat a sink with fewer than two slots as a
 * single slot at 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The event sink of a document's session: the panes of the document connect their models to it.
 * It keeps its listeners for normal and for feedback events apart, and maps its slots evenly onto
 * values from 0 to 1.
 */
public class SessionEventSink implements EventSink {
    private final String name;
    private final String label;
    private final int index;
    private final int size;
    private final SinkMode mode;
    private final com.drarovan.ramona.core.Endpoint source;
    private final com.drarovan.ramona.core.Endpoint target;
    private final com.drarovan.ramona.core.ObjectState state;
    private final List<EventListener> listeners = new ArrayList<>();
    private final List<EventListener> feedbackListeners = new ArrayList<>();

    public SessionEventSink(final String name, final String label, final int index, final int size,
                            final SinkMode mode, final com.drarovan.ramona.core.Endpoint source,
                            final com.drarovan.ramona.core.Endpoint target,
                            final com.drarovan.ramona.core.ObjectState state) {
        this.source = source;
        this.target = target;
        this.state = state;
        this.name = name;
        this.label = label;
        this.index = index;
        this.size = size;
        this.mode = mode;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public com.drarovan.ramona.core.Endpoint getSource() {
        return source;
    }

    @Override
    public com.drarovan.ramona.core.Endpoint getTarget() {
        return target;
    }

    @Override
    public void addListener(final EventListener listener) {
        // A listener that is already in the list (by equals) is not added again, so the list never
        // holds duplicates.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(final EventListener listener) {
        // Removing a listener that is absent changes nothing, and the feedback list is never
        // touched here.
        listeners.remove(listener);
    }

    @Override
    public void addFeedbackListener(final EventListener listener) {
        if (!feedbackListeners.contains(listener)) {
            feedbackListeners.add(listener);
        }
    }

    @Override
    public void removeFeedbackListener(final EventListener listener) {
        feedbackListeners.remove(listener);
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public SinkMode getMode() {
        return mode;
    }

    @Override
    public com.drarovan.ramona.core.ObjectState getState() {
        return state;
    }

    /** The value of the slot: the slots share the range 0..1 evenly, the last slot is 1. */
    @Override
    public double valueAt(final int index) {
        // With zero or one slot there is nothing to spread, so every index maps to 0.0 and the
        // division below never divides by zero.
        if (size <= 1) {
            return 0.0;
        }
        final int clamped = Math.max(0, Math.min(size - 1, index));
        // Example with size 5: index 2 gives 2/4 = 0.5, index 9 clamps to 4 and gives 1.0, and
        // index -1 clamps to 0 and gives 0.0.
        return (double) clamped / (size - 1);
    }

    @Override
    public int indexOf(final double value) {
        if (size <= 1) {
            return 0;
        }
        final double clamped = Math.max(0.0, Math.min(1.0, value));
        // Undoes valueAt. With size 5, 0.6 gives round(2.4) = 2 and 0.7 gives round(2.8) = 3,
        // while values below 0 or above 1 land on the first or last slot.
        return (int) Math.round(clamped * (size - 1));
    }
}
