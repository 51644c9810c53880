package unnamed;

/**
 * Indexed access to items; valid indexes presumably run from zero to getCount() minus one.
 */
public interface ItemList extends com.drarovan.ramona.core.Context2
{
    public int getCount();
    public Item2 getItem(int index);
}
