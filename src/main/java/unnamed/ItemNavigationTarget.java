package unnamed;

/**
 * A navigation target that is one item, such as a zone of a multi-sample.
 */
public final class ItemNavigationTarget implements NavigationTarget {
    private final Object item;

    private ItemNavigationTarget(Object item) {
        this.item = item;
    }

    public static ItemNavigationTarget of(Object item) {
        return new ItemNavigationTarget(item);
    }

    public Object getItem() {
        return item;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemNavigationTarget && ((ItemNavigationTarget) other).item == item;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(item);
    }
}
