package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The items of a list in the order of a comparator, narrowed by a filter; the views that share
 * the model show the same items.
 */
public class SortedListModel {
    private final List source;
    private final Comparator comparator;
    private LaneFilter filter;

    public SortedListModel(List source, Comparator comparator) {
        this.source = source;
        this.comparator = comparator;
    }

    /** Narrows the items to those the filter accepts; null shows all. */
    public void setFilter(LaneFilter filter) {
        this.filter = filter;
    }

    /** The items the filter accepts, sorted. */
    @SuppressWarnings("unchecked")
    public List getItems() {
        final List items = new ArrayList();
        for (Object item : source) {
            if (filter == null || filter.accepts(item)) {
                items.add(item);
            }
        }
        Collections.sort(items, comparator);
        return items;
    }
}
