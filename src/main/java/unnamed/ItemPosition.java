package unnamed;

/**
 * The place of an item in a drawn sequence: the item and its index there, and whether the place
 * was found by a search rather than given.
 */
public final class ItemPosition {

    private final PositionedItem item;
    private final int index;
    private final boolean found;

    private ItemPosition(final PositionedItem item, final int index, final boolean found) {
        this.item = item;
        this.index = index;
        this.found = found;
    }

    public static ItemPosition create(final PositionedItem item, final int index, final boolean found) {
        return new ItemPosition(item, index, found);
    }

    public PositionedItem getItem() {
        return item;
    }

    public int getIndex() {
        return index;
    }

}
