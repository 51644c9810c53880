package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a view tree, in display order, each showing one selection item; the selection can be
 * found in it by key and moved along its rows.
 */
public class ViewTree {
    /** One row of the tree: the item it shows, or null for a row outside the tree. */
    public static final class Node {
        private final SelectionItem item;

        Node(final SelectionItem item) {
            this.item = item;
        }

        public SelectionItem getItem() {
            return item;
        }
    }

    private final List<Node> rows = new ArrayList<>();

    public void add(final SelectionItem item) {
        rows.add(new Node(item));
    }

    public void clear() {
        rows.clear();
    }

    public int size() {
        return rows.size();
    }

    /** The row of the item the key refers to, or -1 when the tree does not show it. */
    public int indexOf(final SelectionKey key) {
        for (int i = 0; i < rows.size(); i++) {
            final SelectionItem item = rows.get(i).getItem();
            if (item != null && key != null && item.getKey().getValue().equals(key.getValue())) {
                return i;
            }
        }
        return -1;
    }

    /** The row at the index; past either end, a row that shows no item. */
    public Node nodeAt(final int index) {
        return index >= 0 && index < rows.size() ? rows.get(index) : new Node(null);
    }
}
