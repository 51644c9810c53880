package unnamed;

/**
 * State of an item as its renderer sees it: whether it is enabled and who owns it.
 */
public interface ItemState extends RendererState, ItemSequence {
    boolean isEnabled();

    Object getOwner();
}
