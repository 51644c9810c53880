package unnamed;

/**
 * A device as its proxy views it: the device an AbstractDeviceProxy resolves to is one, so its
 * accessors can hand it out at each level (base device, channel context, group).
 */
public abstract class DeviceProxy extends AbstractDeviceProxy {

    protected DeviceProxy() {
    }
}
