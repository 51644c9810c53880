package unnamed;

import java.util.Comparator;

/**
 * Wraps an order of events so that events it finds equal keep a fixed order: by lane index, then
 * by key.
 */
public class EventOrderWrapper implements Comparator {
    private final Comparator order;

    public EventOrderWrapper(final Comparator order) {
        this.order = order;
    }

    @Override
    public int compare(final Object a, final Object b) {
        final int result = this.order.compare(a, b);
        if (result != 0 || a == b) {
            return result;
        }
        final ClipElement first = (ClipElement) a;
        final ClipElement second = (ClipElement) b;
        final int byLane = Integer.compare(first.getIndex(), second.getIndex());
        return byLane != 0 ? byLane : Integer.compare(first.getNoteKey(), second.getNoteKey());
    }
}
