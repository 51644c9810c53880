package unnamed;

/**
 * Device search, as its callers use it.
 */
public class DeviceSearch {
    private Object result;
    private Object selectedDevice;


    public Object getResult() {
        return result;
    }

    public Object getSelectedDevice() {
        return selectedDevice;
    }
}
