package unnamed;

/**
 * Gives the items of their owner.
 */
public interface ItemAccessor {

    Object getItemSet(Object owner);
}
