package unnamed;

/**
 * Marker interface; it adds nothing to ViewListener.
 */
public interface ArrangerListener extends ViewListener
{
}
