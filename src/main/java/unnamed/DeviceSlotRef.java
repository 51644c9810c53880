package unnamed;

/**
 * Handle type for a device slot, a routing target: the device it holds.
 */
public interface DeviceSlotRef extends Handle {

    RoutingOwner getDevice();
}
