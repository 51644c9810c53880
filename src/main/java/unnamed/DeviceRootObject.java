package unnamed;

/**
 * A device root as RootKind hands it out: the object whose type-level accessors AbstractDeviceRoot
 * answers. (DeviceRootNode is the descriptor of the device wrappers.)
 */
public abstract class DeviceRootObject extends AbstractDeviceRoot {

    protected DeviceRootObject() {
    }
}
