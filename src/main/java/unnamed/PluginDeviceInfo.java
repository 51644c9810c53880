package unnamed;

/**
 * The description of a plug-in device, with the vendor of the plug-in.
 */
public interface PluginDeviceInfo extends DeviceInfo {

    String getVendor();
}
