package unnamed;

/**
 * This maps indexes to items and item handles back to indexes.
 */
public interface IndexMapper extends ItemSource
{
    MappedItem getItem( int index);

    int indexOf( int itemHandle);

    void reset();

    void flush();
}
