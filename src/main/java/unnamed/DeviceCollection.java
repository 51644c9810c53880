package unnamed;

/**
 * The devices of a chain, as one collection node.
 */
public class DeviceCollection extends AbstractDeviceCollection implements com.drarovan.ramona.core.Atom {

    protected DeviceCollection() {
    }
}
