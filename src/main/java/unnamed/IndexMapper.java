package unnamed;

/**
 * This maps indexes to items and item handles back to indexes.
 */
public interface IndexMapper extends ItemSource
{
    MappedItem getItem( int index);

    /** The number of items. */
    int getCount();

    /** The items, in index order. */
    java.util.List getItems();

    int indexOf( int itemHandle);

    void reset();

    void flush();
}
