package unnamed;

/**
 * The device chain that a nested chain display shows as its selection (property 2339): the
 * group stored in the display's selection field. It is the chain view of a device chain adapter
 * (AbstractDeviceChainAdapter.asDeviceChain).
 */
public abstract class DeviceChain extends AbstractDeviceChainAdapter {

    protected DeviceChain() {
    }
}
