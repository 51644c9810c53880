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

    /** Shows the entry as a widget, with the two display options. */
    void toWidget(boolean flag, boolean flag1);
}
