package unnamed;

import java.io.File;

/**
 * Saves a device that takes note expressions to a device file.
 */
final class ExpressionSaver
{
    private ExpressionSaver()
    {
    }

    /** Writes the device to the file (null: the default device file), reporting failures against the component. */
    static void save(final ExpressionAwareTarget device, final File file, final Component component)
    {
        DeviceFileSaver.save(device, file, component);
    }
}
