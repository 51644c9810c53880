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

    /** The index of the item, or -1 when it is not mapped. */
    int indexOfItem(com.drarovan.ramona.core.Choice item);

    /** The number of mapped items. */
    int size();

    /** The item at the index. */
    com.drarovan.ramona.core.Choice itemAt(int index);
}
