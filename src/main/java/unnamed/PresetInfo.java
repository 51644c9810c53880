package unnamed;

/**
 * What is known of the preset a device was loaded from: its name and the device information it
 * came with.
 */
public class PresetInfo {

    private String name = "";
    private Object source;
    private boolean isModified;
    private boolean isFactory;

    public PresetInfo() {
    }

    /** The information of the preset the device was made from. */
    public static PresetInfo of(final DevicePreset preset, final Object device) {
        final PresetInfo info = new PresetInfo();
        final Object presetName = preset.getProperty("name");
        info.name = presetName != null ? presetName.toString() : "";
        info.source = device;
        return info;
    }

    public String getName() {
        return name;
    }

    public Object getSource() {
        return source;
    }

    /** Where the preset's device comes from, whether it was changed since, and whether it ships with the application. */
    public void setSource(final Object source, final boolean isModified, final boolean isFactory) {
        this.source = source;
        this.isModified = isModified;
        this.isFactory = isFactory;
    }

    public boolean isModified() {
        return isModified;
    }

    public boolean isFactory() {
        return isFactory;
    }
}
