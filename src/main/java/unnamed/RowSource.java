package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The rows of a table taken from a source: the values of a map (or the items of a collection),
 * narrowed by a row filter and sorted by a comparator.
 */
public class RowSource extends SortedListModel {

    public RowSource(final Object source, final Comparator comparator, final RowFilter filter) {
        super(itemsOf(source), comparator);
        if (filter != null) {
            setFilter(filter::accepts);
        }
    }

    private static List itemsOf(final Object source) {
        if (source instanceof Map) {
            return new ArrayList(((Map) source).values());
        }
        if (source instanceof Collection) {
            return new ArrayList((Collection) source);
        }
        return new ArrayList();
    }
}
