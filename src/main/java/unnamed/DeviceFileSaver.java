package unnamed;

import com.drarovan.flt.app.StudioApplication;

import java.io.File;

/**
 * Writes a device to a device file (.bwdevice) through the document writer, as presets are
 * written: failures are reported against the component that asked for the save.
 */
public final class DeviceFileSaver
{
    private DeviceFileSaver()
    {
    }

    /**
     * Writes the device to the file; with no file given, to the device file of that name in the
     * "Devices" folder of the user's documents.
     */
    public static void save(final Object device, final File file, final Component component)
    {
        final File target = file != null ? file : defaultFile();
        final File folder = target.getParentFile();
        if (folder != null) {
            folder.mkdirs();
        }
        DocumentWriter.write(device, target).attachTo(component);
    }

    private static File defaultFile()
    {
        final String documents = StudioApplication.getInstance().getPreferences().getPathConfig().getDocumentsDir();
        return new File(new File(documents, "Devices"), "Untitled." + DeviceFileKind.getInstance().getExtensions()[0]);
    }
}
