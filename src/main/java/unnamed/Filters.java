package unnamed;

/**
 * Shared filters of the library browser, and the filtering of plain lists.
 */
public final class Filters {
    private static final Filter EMPTY = new Filter(null);

    private Filters() {
    }

    /** The filter that lets every item through. */
    public static Filter empty() {
        return EMPTY;
    }

    /** The items of the list that are of the type, in their order. */
    public static <T> java.util.List<T> filter(java.util.List list, Class<T> type) {
        final java.util.List<T> result = new java.util.ArrayList<T>();
        for (Object item : list) {
            if (type.isInstance(item))
                result.add(type.cast(item));
        }
        return result;
    }

    /** The items of the list that the predicate accepts, in their order. */
    public static java.util.List filter(java.util.List list, java.util.function.Predicate predicate) {
        final java.util.List result = new java.util.ArrayList();
        for (Object item : list) {
            if (predicate.test(item))
                result.add(item);
        }
        return result;
    }
}
