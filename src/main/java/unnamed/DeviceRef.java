package unnamed;

/**
 * A device box as its facet accessors hand it out (its box, context, style, bounds, component,
 * delegate and group): every concrete device box is one, so AbstractDevice2's toDeviceRef holds.
 */
public abstract class DeviceRef extends AbstractDevice2 {

    protected DeviceRef() {
    }
}
