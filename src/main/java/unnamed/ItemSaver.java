package unnamed;

import java.io.File;

/**
 * Saves an item device to a device file.
 */
final class ItemSaver
{
    private ItemSaver()
    {
    }

    /** Writes the device to the file (null: the default device file), reporting failures against the component. */
    static void save(final ItemDevice device, final File file, final Component component)
    {
        DeviceFileSaver.save(device, file, component);
    }
}
