/*
 * Holds a plug-in's descriptive values in final fields set once in the constructor. create is the
 * public way to build one; it passes its arguments through unchanged and in the same order. The
 * getters hand back the stored values as given, null included.
 */
package unnamed;

/**
 * The view of a plug-in device in a device rack: the plug-in's name, file, vendor, category and
 * versions, and the name the plug-in gives itself.
 */
public class PluginDeviceView extends DeviceView {

    private final DeviceRack rack;
    private final String pluginName;
    private final String deviceName;
    private final Object location;
    private final String vendor;
    private final String category;
    private final String version;
    private final Object hostInfo;
    private final String slotVersion;
    private final String displayName;

    /**
     * Protected so that subclasses can extend the view. The arguments are stored without checks,
     * so a null or empty name stays as it was passed.
     */
    protected PluginDeviceView(DeviceRack rack, String pluginName, String deviceName, Object location, String vendor,
        String category, String version, Object hostInfo, String slotVersion, String displayName) {
        this.rack = rack;
        this.pluginName = pluginName;
        this.deviceName = deviceName;
        this.location = location;
        this.vendor = vendor;
        this.category = category;
        this.version = version;
        this.hostInfo = hostInfo;
        this.slotVersion = slotVersion;
        this.displayName = displayName;
    }

    /**
     * The argument order matches the constructor's exactly. Since most parameters are Strings,
     * swapping two of them, such as vendor and category, still compiles but mislabels the device.
     */
    public static PluginDeviceView create(DeviceRack rack, String pluginName, String deviceName, Object location,
        String vendor, String category, String version, Object hostInfo, String slotVersion, String displayName) {
        return new PluginDeviceView(rack, pluginName, deviceName, location, vendor, category, version, hostInfo,
            slotVersion, displayName);
    }

    public String getPluginName() {
        return pluginName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getVendor() {
        return vendor;
    }

    public String getCategory() {
        return category;
    }

    public String getVersion() {
        return version;
    }
}
