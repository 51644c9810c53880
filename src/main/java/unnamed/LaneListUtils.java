package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

/**
 * List helpers for lanes, events and the items of editors: filtering, comparing contents, and
 * mapping an index through a change to a list.
 */
public final class LaneListUtils {

    private LaneListUtils() {
    }

    /** The items the filter accepts, in order. */
    public static <T> List<T> filter(Collection<T> items, LaneFilter filter) {
        List<T> result = new ArrayList<>();
        for (T item : items) {
            if (filter.accepts(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public static List filterList(Collection items, LaneFilter filter) {
        return filter(items, filter);
    }

    /** Same as filter: the accepted items, as a new list. */
    public static List extract(Collection items, LaneFilter filter) {
        return filter(items, filter);
    }

    /** The accepted items, sorted by their natural order when they have one. */
    public static List toSortedList(Collection items, LaneFilter filter) {
        List result = filter(items, filter);
        if (!result.isEmpty() && result.get(0) instanceof Comparable) {
            Collections.sort(result);
        }
        return result;
    }

    /** Adds the items that are of the type to the target list. */
    public static void filterByType(Collection<?> items, List target, Class type) {
        for (Object item : items) {
            if (type.isInstance(item)) {
                target.add(item);
            }
        }
    }

    public static boolean isSorted(List items, Comparator order) {
        for (int i = 1; i < items.size(); i++) {
            if (order.compare(items.get(i - 1), items.get(i)) > 0) {
                return false;
            }
        }
        return true;
    }

    /** The values must be comparable; they are sorted when none is greater than the next. */
    public static boolean isSorted(Object[] values) {
        return isSorted(Arrays.asList(values), Comparator.naturalOrder());
    }

    /** True when both lists hold the same items in the same order. */
    public static boolean sameContents(List first, List second) {
        return first.equals(second);
    }

    /** True when both hold the same items, in any order. */
    public static boolean sameElements(Collection first, Collection second) {
        return first.size() == second.size() && new HashSet(first).equals(new HashSet(second));
    }

    /** True when both lists hold the very same lanes in the same order. */
    public static boolean sameLanes(List first, List second) {
        if (first.size() != second.size()) {
            return false;
        }
        for (int i = 0; i < first.size(); i++) {
            if (first.get(i) != second.get(i)) {
                return false;
            }
        }
        return true;
    }

    public static boolean differs(Collection first, Collection second) {
        return !new ArrayList(first).equals(new ArrayList(second));
    }

    public static boolean contains(Collection items, Object item) {
        return items.contains(item);
    }

    public static boolean containsNull(Object[] items) {
        return Arrays.asList(items).contains(null);
    }

    public static boolean anyIn(Collection items, Collection others) {
        return !areDisjoint(items, others);
    }

    public static boolean areDisjoint(Collection first, Collection second) {
        return Collections.disjoint(first, second);
    }

    /** The items of the first that are not in the second. */
    public static Collection onlyInFirst(Collection first, Collection second) {
        List result = new ArrayList();
        for (Object item : first) {
            if (!second.contains(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public static Collection onlyInSecond(Collection first, Collection second) {
        return onlyInFirst(second, first);
    }

    /** True when the sub list stands in the list as one unbroken run, in the same order. */
    public static boolean isSublist(List list, List subList) {
        return Collections.indexOfSubList(list, subList) >= 0;
    }

    /** A path is valid when it has parts and none is null or empty. */
    public static boolean isValidPath(List parts) {
        if (parts == null || parts.isEmpty()) {
            return false;
        }
        for (Object part : parts) {
            if (part == null || part.toString().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps an index in the list as it was onto the list as it is now: the item that stood at the
     * index is looked up; when it is gone or the index was at the end, the end of the list now.
     */
    public static int computeIndex(int index, List before, List after) {
        if (index >= 0 && index < before.size()) {
            Object item = before.get(index);
            for (int i = 0; i < after.size(); i++) {
                if (after.get(i) == item) {
                    return i;
                }
            }
        }
        return after.size();
    }

    /** A negative drop index means the owner's own insert index. */
    public static int computeIndex(int index, List items, int insertIndex) {
        return index < 0 ? insertIndex : index;
    }

    public static int computeMove(int newIndex, List before, List after) {
        return computeIndex(newIndex, before, after);
    }

    /** The index clamped to the current count; a negative one appends. */
    public static int resolveIndex(int index, List targets, int count) {
        return index < 0 || index > count ? count : index;
    }

    /** The row of an insert index among the shown items, or -1 when it shows none of them. */
    public static int findIndex(int insertIndex, long offset, List items) {
        int row = (int) (insertIndex - offset);
        return row >= 0 && row < items.size() ? row : -1;
    }
}
