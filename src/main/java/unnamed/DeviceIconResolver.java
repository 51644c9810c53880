/*
 * Maps a device icon name to its path in the device folder, so "reverb" becomes
 * "device/reverb.svg"; an empty name stays empty and a null name throws.
 */
package unnamed;

public class DeviceIconResolver implements StringTransformer {
    private static final DeviceIconResolver INSTANCE = new DeviceIconResolver();

    public static DeviceIconResolver getInstance() {
        return INSTANCE;
    }

    private DeviceIconResolver() {
    }

    @Override
    public String transform(String s) {
        if (s.isEmpty()) {
            return "";
        }
        // no file extension given: default to .svg
        if (s.lastIndexOf(46) < 0) {
            return "device/" + s + ".svg";
        }
        return "device/" + s;
    }
}
