package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * An item that a timeline widget shows and lets the user drag: the widget listens to it while
 * attached and repaints on its changes.
 */
public abstract interface Renderable extends Context2
{
    /** Tells the listener of each change of the item, such as one of its selection. */
    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    /** Whether a drag may move the item to another place; items can move unless they say not. */
    default boolean isMovable()
    {
        return true;
    }
}
