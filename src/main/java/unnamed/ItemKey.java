package unnamed;

/**
 * The key of an item in a browser list: the item under the key of its parent; the root key holds
 * no item.
 */
public final class ItemKey {
    private final ItemKey parent;
    private final Object item;

    public ItemKey(final ItemKey parent, final Object item) {
        this.parent = parent;
        this.item = item;
    }

    /** A new root key. */
    public static ItemKey root() {
        return new ItemKey(null, null);
    }

    public ItemKey getParent() {
        return parent;
    }

    public Object getItem() {
        return item;
    }

    public boolean isRoot() {
        return parent == null;
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof ItemKey)) {
            return false;
        }
        final ItemKey other = (ItemKey) o;
        return isRoot() ? other == this
            : java.util.Objects.equals(other.parent, parent) && java.util.Objects.equals(other.item, item);
    }

    @Override
    public int hashCode() {
        return isRoot() ? System.identityHashCode(this) : java.util.Objects.hashCode(item);
    }
}
