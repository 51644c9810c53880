package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds a context menu: items with the action each runs, headers and separators, in order.
 */
public class MenuBuilder {

    /**
     * An entry of the menu; a header or separator has no action.
     */
    public static final class Entry {
        private final String label;
        private final Runnable action;
        private final boolean header;

        Entry(String label, Runnable action, boolean header) {
            this.label = label;
            this.action = action;
            this.header = header;
        }

        public String getLabel() {
            return label;
        }

        public Runnable getAction() {
            return action;
        }

        public boolean isHeader() {
            return header;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    public void addItem(String label, Runnable action) {
        entries.add(new Entry(label, action, false));
    }

    public void addHeader(String label) {
        entries.add(new Entry(label, null, true));
    }

    public void addSeparator() {
        entries.add(new Entry(null, null, false));
    }

    /** Adds the entries (such as ToolbarActions makes) in their order. */
    public void addItems(List<Entry> items) {
        entries.addAll(items);
    }

    public List<Entry> getEntries() {
        return Collections.unmodifiableList(entries);
    }
}
