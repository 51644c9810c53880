package unnamed;

import com.drarovan.base.serial.DocumentWriter;
import com.drarovan.base.serial.KeyToken;
import com.drarovan.ramona.core.Context2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A selection over time, stored in a document under its key: the selected items, the context
 * they were picked in, and the time range. Changes to the range are pending until commit.
 */
public class TimeSelection extends SerialValue {

    private final KeyToken key;
    private final List items = new ArrayList();
    private Context2 context;
    private double start;
    private double end;
    private double committedStart;
    private double committedEnd;

    public TimeSelection(KeyToken key) {
        super(key, null);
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

    /** Adds the item unless it is in the list. */
    public void addElement(Object item) {
        if (!items.contains(item)) {
            items.add(item);
        }
    }

    /** Moves the item to the end of the list. */
    public void insertElement(Object item) {
        items.remove(item);
        items.add(item);
    }

    /** Writes the items as a list of objects and references. */
    @Override
    protected void write(DocumentWriter writer, SerialContext context) throws IOException {
        writer.beginList();
        for (int i = 0; i < items.size(); i++) {
            get(i).write(writer, context);
        }
        writer.endList();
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
