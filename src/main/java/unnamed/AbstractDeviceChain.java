package unnamed;

/**
 * A device chain selection built on a device chain context.
 */
public abstract class AbstractDeviceChain {

    protected final DeviceChainContext context;

    protected AbstractDeviceChain(DeviceChainContext context) {
        this.context = context;
    }
}
