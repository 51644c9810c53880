package unnamed;

/**
 * Makes the plain folders of the browser tree.
 */
public final class FolderFactory
{
    private FolderFactory()
    {
    }

    /**
     * An empty folder of that name.
     */
    public static FolderView create(final String name)
    {
        final FolderView folder = new FolderView();
        folder.setName(name);
        folder.finishSetup();
        return folder;
    }

    /**
     * An empty folder for the devices in that order, named after the order.
     */
    public static FolderView create(final DeviceSortMode sortMode)
    {
        return create(sortMode.getName());
    }
}
