package unnamed;

/**
 * The source a sub-window's view is built from.
 */
public interface WindowSource
{
    /** The key the window's dock icon shows its hover under: the source the window is built from. */
    default Object getHoverKey()
    {
        return this;
    }
}
