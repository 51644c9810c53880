package unnamed;

/**
 * Exposes an item's value source together with its name.
 */
public interface ItemSource extends Describable3 {

    ValueSource getItemSource();

    String getItemName();

    /** The type of the items the source lists: its kind is keyed by the item name. */
    default ItemSourceType getItemSourceType() {
        return new ItemSourceType(getItemName());
    }

    /** Starts the source: it finds its items and tells its listeners. */
    void start();

    void stop();

    /** Finds the items again. */
    void reload();

    /** Activates the source for the view that shows it. */
    void activate();

    void release();

    void addListener(ChangeListener listener);

    void removeListener(ChangeListener listener);

    /** The items found. */
    java.util.Collection getItemList();

    /** The items of the source; lists of items narrow it to a List. */
    default java.util.Collection getItems() {
        return getItemList();
    }

    /** The filter a view of the source lists its items through: the items the source has found. */
    default java.util.function.Predicate getItemFilter() {
        return item -> getItemList() != null && getItemList().contains(item);
    }

    /** The favourite mark of the item, as a setting a toggle of the item binds to. */
    default Setting getFavoriteSetting(final FavoriteTarget item) {
        return new FavoriteTarget.FavoriteSetting(item);
    }

    /** The order the items are shown in. */
    java.util.Comparator getSortOrder();

    /** The entries of the source's options menu. */
    java.util.List getOptionEntries();

    /** Tells the source that an item was added, or removed. */
    void onItemAdded(BrowserItem item);

    void onItemRemoved(BrowserItem item);

    /** Deletes the item; true when it is gone. */
    boolean deleteItem(BrowserItem item);
}
