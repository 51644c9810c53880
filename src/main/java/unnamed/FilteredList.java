package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Observable list of the items of a source that pass a filter, in the order of a comparator. A
 * new comparator or filter rebuilds the list, and its listeners hear each item leave and enter.
 */
public class FilteredList extends ObservableList {
    private final List source;
    private Comparator comparator;
    private Predicate filter;

    public FilteredList(Collection source) {
        this.source = new ArrayList(source);
        rebuild();
    }

    public void setComparator(Comparator comparator) {
        this.comparator = comparator;
        rebuild();
    }

    public void setFilter(Predicate filter) {
        this.filter = filter;
        rebuild();
    }

    private void rebuild() {
        final List result = new ArrayList();
        for (Object item : source) {
            if (filter == null || filter.test(item)) {
                result.add(item);
            }
        }
        if (comparator != null) {
            result.sort(comparator);
        }
        while (!isEmpty()) {
            remove(size() - 1);
        }
        for (Object item : result) {
            add(item);
        }
    }
}
