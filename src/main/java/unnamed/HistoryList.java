package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The items a library browser has listed, in order, kept while the browser is open so that
 * selections and pages can be found again.
 */
public class HistoryList extends ArrayList implements MessageList {
    public HistoryList() {
    }

    public Object getItem(final int index) {
        return get(index);
    }

    /** Replaces the items with the ones given; false when they were the same. */
    public boolean refresh(final List items) {
        if (equals(items)) {
            return false;
        }
        clear();
        addAll(items);
        return true;
    }

    /** Drops the items found in the location, which went away. */
    public void onRemoved(final LibraryLocation location) {
        removeIf(item -> item instanceof LibraryItem && ((LibraryItem) item).getSource() == location);
    }
}
