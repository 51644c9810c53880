package unnamed;

/**
 * A selection among indexed items: the selected index, which can be read, set and checked, the
 * items and their keys as filters, and the value sources behind it.
 */
public interface IndexedValue2 {

    int get();

    void set(int index);

    boolean isValidIndex(int index);

    /** Selects the item at index. */
    void selectIndex(int index);

    /** Accepts the selected items. */
    LaneFilter getItems();

    /** Accepts the keys of the selected items. */
    LaneFilter getKeys();

    /** The value that holds the selected index. */
    Listenable getSourceValue();

    Listenable getIndexSource();

    MeterSource getState();

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    void addHandler(EventHandler handler);

    void removeHandler(EventHandler handler);

    /** The entries the index chooses among. */
    EntryList getEntries();

    /** What the selection belongs to; its items are the ones in use. */
    IndexedValueOwner getOwner();
}
