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

    /**
     * Docks the window built from this source into the device shown in the main window: the
     * source's document (the source is the window's Lifecycle) becomes the document the device's
     * view controller shows, held on behalf of the group the device docks windows to. A window is
     * docked to a device exactly while that controller shows its document.
     */
    default void dockTo(final Device device, final com.drarovan.ramona.core.Group target)
    {
        if (this instanceof Lifecycle)
        {
            ActiveDocument.set(target != null ? target : device, ((Lifecycle) this).getDocument());
        }
    }
}
