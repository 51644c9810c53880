package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The items of a context menu, in order: actions run by a click, toggles bound to a setting,
 * separators and sub menus, laid out in one or more columns.
 */
public class ContextMenu {
    /** One entry of the menu; a separator has neither action nor sub menu. */
    public static final class Item {
        private final String label;
        private final Object action;
        private final ContextMenu subMenu;

        Item(String label, Object action, ContextMenu subMenu) {
            this.label = label;
            this.action = action;
            this.subMenu = subMenu;
        }

        public String getLabel() {
            return label;
        }

        /** The Runnable, MenuAction, setting or menu content the item stands for. */
        public Object getAction() {
            return action;
        }

        public ContextMenu getSubMenu() {
            return subMenu;
        }

        public boolean isSeparator() {
            return label == null && action == null && subMenu == null;
        }

        /** Runs the item's action, when it is one that runs. */
        public void run() {
            if (action instanceof Runnable) {
                ((Runnable) action).run();
            }
        }
    }

    private final ContextMenu parent;
    private final List<Item> items = new ArrayList<>();
    private int columnCount = 1;

    public ContextMenu() {
        this(null);
    }

    protected ContextMenu(ContextMenu parent) {
        this.parent = parent;
    }

    /** A menu to be added to the parent with {@link #addSubMenu}. */
    public static ContextMenu createSubMenu(ContextMenu parent) {
        return new ContextMenu(parent);
    }

    public ContextMenu getParent() {
        return parent;
    }

    public void addItem(String label, Runnable action) {
        items.add(new Item(label, action, null));
    }

    /** An item that shows and toggles the setting. */
    public void addItem(String label, Object setting) {
        items.add(new Item(label, setting, null));
    }

    public void addAction(MenuAction action) {
        items.add(new Item(null, action, null));
    }

    /** Adds the items of a content provider in the place where it is added. */
    public void addItems(MenuContent content) {
        items.add(new Item(null, content, null));
    }

    public void addSeparator() {
        if (!items.isEmpty() && !items.get(items.size() - 1).isSeparator()) {
            items.add(new Item(null, null, null));
        }
    }

    public void addSubMenu(String label, ContextMenu subMenu) {
        items.add(new Item(label, null, subMenu));
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = Math.max(1, columnCount);
    }

    public int getColumnCount() {
        return columnCount;
    }

    public List<Item> getItems() {
        return Collections.unmodifiableList(items);
    }
}
