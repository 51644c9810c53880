package unnamed;

/**
 * Indexed access to items; valid indexes presumably run from zero to getCount() minus one.
 */
public interface ItemList extends com.drarovan.ramona.core.Context2
{
    public int getCount();
    public Item2 getItem(int index);

    /** Hands each item the filter accepts to the visitor, in list order. */
    public void processWith(Filter filter, NodeVisitor visitor);

    /** Adds the items the filter accepts to the sorted list, at most limit of them. */
    public void processWithLimit(Filter filter, int limit, SortedItemList sorted);

    /** Whether the list holds items of the location. */
    public boolean contains(LibraryLocationIndex location);
}
