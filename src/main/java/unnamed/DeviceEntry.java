package unnamed;

/**
 * Device entry, as its callers use it.
 */
public interface DeviceEntry {

    String getCategory();

    String getId();

    String getName();

    String getVendor();

    String getVersion();

    /**
     * The label the entry is shown under in the controller list: its name, preceded by its vendor
     * and followed by its version when asked for (as a driver describes itself).
     */
    default String toWidget(boolean withVendor, boolean withVersion) {
        return DriverDefinition.composeName(getVendor(), getName(), getId(), getVersion(), withVendor, withVersion);
    }
}
