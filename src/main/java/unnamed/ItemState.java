package unnamed;

/**
 * State of an item as its renderer sees it: whether it is enabled and who owns it.
 */
public interface ItemState {
    boolean isEnabled();

    Object getOwner();
}
