package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A selection over the items of a container, with the editing commands of the selection menu:
 * select all, add, invert and step to the next item.
 */
public class ItemSelectionNode extends SelectionModel implements ItemContainer {

    /** Selects every item. */
    public void selectAll() {
        setSelection(getItems());
    }

    /** Adds the group to the selection; it becomes an item when it was none. */
    public void addGroup(Group group) {
        if (!getItems().contains(group)) {
            addItem(group);
        }
        final Set selection = new LinkedHashSet(getSelectedItems());
        selection.add(group);
        setSelection(selection);
    }

    /** The number of selected items. */
    public int getCount() {
        return getSelectedItems().size();
    }

    /** Selects exactly the items that were not selected. */
    public void invert() {
        final List inverted = new ArrayList(getItems());
        inverted.removeAll(getSelectedItems());
        setSelection(inverted);
    }

    /** Selects the item after the last selected one; from nothing or the end, the first. */
    public void selectNextItem() {
        final List items = getItems();
        if (items.isEmpty()) {
            return;
        }
        int last = -1;
        for (Object selected : getSelectedItems()) {
            last = Math.max(last, items.indexOf(selected));
        }
        select(items.get((last + 1) % items.size()));
    }
}
