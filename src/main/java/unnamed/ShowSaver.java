package unnamed;

import java.io.File;

/**
 * Saves a device with a show state to a device file.
 */
final class ShowSaver
{
    private ShowSaver()
    {
    }

    /** Writes the device to the file (null: the default device file), reporting failures against the component. */
    static void save(final ShowDevice device, final File file, final Component component)
    {
        DeviceFileSaver.save(device, file, component);
    }
}
