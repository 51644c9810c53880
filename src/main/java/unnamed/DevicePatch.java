package unnamed;

import java.io.File;

/**
 * A preset of a device, loaded from a file or made from a plug-in's state: where it comes from, and
 * whether it was modified and may be saved over.
 */
public class DevicePatch {

    private final Object source;
    private File file;
    private File folder;
    private boolean inDeviceBox;
    private boolean modified;
    private boolean readOnly;

    protected DevicePatch(Object source) {
        this.source = source;
    }

    /**
     * A patch made from its source: the location of a preset, or a plug-in's state model.
     */
    public static DevicePatch create(Object source) {
        return new DevicePatch(source);
    }

    public Object getSource() {
        return source;
    }

    /** Where the patch was loaded from: its file, the folder it was found in, and whether that is a device box. */
    public void setSource(File file, File folder, boolean inDeviceBox) {
        this.file = file;
        this.folder = folder;
        this.inDeviceBox = inDeviceBox;
    }

    public File getFile() {
        return file;
    }

    public File getFolder() {
        return folder;
    }

    public boolean isInDeviceBox() {
        return inDeviceBox;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }
}
