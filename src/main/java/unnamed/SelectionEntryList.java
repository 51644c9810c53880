package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The selected entries of an item, in the order they were selected; the first is the current one.
 */
public class SelectionEntryList {

    private final List<SelectionEntry> items = new ArrayList<SelectionEntry>();

    public int size() {
        return items.size();
    }

    public SelectionEntry get(int index) {
        return items.get(index);
    }

    public List<SelectionEntry> getItems() {
        return Collections.unmodifiableList(items);
    }

    public void add(SelectionEntry entry) {
        if (!items.contains(entry)) {
            items.add(entry);
        }
    }

    public void remove(SelectionEntry entry) {
        items.remove(entry);
    }

    public void clear() {
        items.clear();
    }
}
