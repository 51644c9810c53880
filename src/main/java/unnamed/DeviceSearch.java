package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A device search: its result and the device selected among the found ones.
 */
public class DeviceSearch {
    private final Result result;
    private final Object selectedDevice;

    public DeviceSearch(final Result result, final Object selectedDevice) {
        this.result = result;
        this.selectedDevice = selectedDevice;
    }

    public Result getResult() {
        return result;
    }

    public Object getSelectedDevice() {
        return selectedDevice;
    }

    /** The devices a search found, in the order found. */
    public static final class Result {
        private final List devices;

        public Result(final List devices) {
            this.devices = new ArrayList(devices);
        }

        public List getDevices() {
            return devices;
        }
    }
}
