/*
 * Presents device files as a file type whose single instance answers one extension.
 */
package unnamed;

/**
 * The file type of device files.
 */
public class DeviceFileType extends FileType2 {

    private static final DeviceFileType INSTANCE = new DeviceFileType();

    protected DeviceFileType() {
    }

    public static DeviceFileType getInstance() {
        return INSTANCE;
    }

    @Override
    public String[] getExtensions() {
        // A new array on every call.
        return new String[] {"bwdevice"};
    }
}
