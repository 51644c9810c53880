package unnamed;

/**
 * Takes the state of a device as it is now, so that it can be saved or compared.
 */
public class DeviceStateCapture {

    private final com.drarovan.flt.document.core.master.device.ChainDevice device;

    public DeviceStateCapture(com.drarovan.flt.document.core.master.device.ChainDevice device) {
        assert Assert.check(device != null);
        this.device = device;
    }

    /** A new state owned by the device; the environment's view of the device fills the rest. */
    public Object capture(ProjectManager environment) {
        assert Assert.check(environment != null);
        final DeviceState state = new DeviceState();
        state.owner = device;
        return state;
    }
}
