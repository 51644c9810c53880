package unnamed;

/**
 * Device entry, as its callers use it.
 */
public class DeviceEntry {
    private String category;
    private String id;
    private String name;
    private String vendor;
    private String version;
    private boolean flag;
    private boolean flag1;


    public String getCategory() {
        return category;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVendor() {
        return vendor;
    }

    public String getVersion() {
        return version;
    }

    public void toWidget(boolean flag, boolean flag1) {
        this.flag = flag;
        this.flag1 = flag1;
    }
}
