package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds a context menu: items with the action each runs, headers, separators and rows of
 * buttons, in order.
 */
public class MenuBuilder {

    /**
     * An entry of the menu; a header or separator has no action.
     */
    public static final class Entry {
        private final String label;
        private final Runnable action;
        private final boolean header;
        private final List<ItemBinding> buttons;
        private final Runnable removeAction;

        Entry(String label, Runnable action, boolean header) {
            this(label, action, header, Collections.<ItemBinding>emptyList());
        }

        Entry(String label, Runnable action, boolean header, List<ItemBinding> buttons) {
            this(label, action, header, buttons, null);
        }

        Entry(String label, Runnable action, boolean header, List<ItemBinding> buttons, Runnable removeAction) {
            this.label = label;
            this.action = action;
            this.header = header;
            this.buttons = buttons;
            this.removeAction = removeAction;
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

        /** The buttons of a row of buttons, in order; empty for any other entry. */
        public List<ItemBinding> getButtons() {
            return buttons;
        }

    }

    private final List<Entry> entries = new ArrayList<>();

    public void addItem(String label, Runnable action) {
        entries.add(new Entry(label, action, false));
    }

    /** Adds an item that runs the action, with a remove button beside it that runs removeAction. */
    public void addItem(String label, Runnable action, Runnable removeAction) {
        entries.add(new Entry(label, action, false, Collections.<ItemBinding>emptyList(), removeAction));
    }

    public void addHeader(String label) {
        entries.add(new Entry(label, null, true));
    }

    public void addSeparator() {
        entries.add(new Entry(null, null, false));
    }

    /** Adds a row of buttons, each running its binding's action. */
    public void addButtonRow(ItemBinding... bindings) {
        final List<ItemBinding> buttons = new ArrayList<>();
        Collections.addAll(buttons, bindings);
        entries.add(new Entry(null, null, false, Collections.unmodifiableList(buttons)));
    }

    /** Adds the entries (such as ToolbarActions makes) in their order. */
    public void addItems(List<Entry> items) {
        entries.addAll(items);
    }

    public List<Entry> getEntries() {
        return Collections.unmodifiableList(entries);
    }
}
