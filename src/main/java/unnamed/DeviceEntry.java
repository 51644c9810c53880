package unnamed;

/**
 * Device entry, as its callers use it.
 */
public class DeviceEntry {
    private String category;
    private Object id;
    private Object name;
    private Object vendor;
    private Object version;
    private boolean flag;
    private boolean flag1;


    public String getCategory() {
        return category;
    }

    public Object getId() {
        return id;
    }

    public Object getName() {
        return name;
    }

    public Object getVendor() {
        return vendor;
    }

    public Object getVersion() {
        return version;
    }

    public void toWidget(boolean flag, boolean flag1) {
        this.flag = flag;
        this.flag1 = flag1;
    }
}
