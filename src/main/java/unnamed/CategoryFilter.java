package unnamed;

import java.util.List;

/**
 * A filter column of a preset search: its items, an "any" item that matches everything, and the
 * selected items. Listeners are told when the items or the selection change.
 */
public interface CategoryFilter {
    List<FilterItem> getItems();

    FilterItem getAnyItem();

    int getItemCount();

    FilterItem getItem(int index);

    void select(FilterItem item);

    void clearSelection();

    void addListener(EventListener listener);

    void removeListener(EventListener listener);
}
