package unnamed;

import com.drarovan.ramona.core.Context2;

import java.util.ArrayList;
import java.util.List;

/**
 * A selection over time, stored in a document under its key: the selected items, the context
 * they were picked in, and the time range. Changes to the range are pending until commit.
 */
public class TimeSelection {

    private final KeyToken key;
    private final List items = new ArrayList();
    private Context2 context;
    private double start;
    private double end;
    private double committedStart;
    private double committedEnd;

    public TimeSelection(KeyToken key) {
        this.key = key;
    }

    public int size() {
        return items.size();
    }

    public ReferenceTarget get(int index) {
        return (ReferenceTarget) items.get(index);
    }

    public void add(Object item) {
        items.add(item);
    }

    public void addElement(Object item) {
        items.add(item);
    }

    /** Puts the item first. */
    public void insertElement(Object item) {
        items.add(0, item);
    }

    public void addItem(Object id) {
        items.add(id);
    }

    public void remove(int index) {
        items.remove(index);
    }

    public void clearItems() {
        items.clear();
    }

    public void setContext(Context2 context) {
        this.context = context;
    }

    /** Sets the pending range; start and end may come in either order. */
    public void setRange(double start, double end) {
        this.start = Math.min(start, end);
        this.end = Math.max(start, end);
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }

    public void commit() {
        committedStart = start;
        committedEnd = end;
    }
}
