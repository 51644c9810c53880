package unnamed;

/**
 * A device box as its facet accessors hand it out (its box, context, style, bounds, component,
 * delegate and group): every concrete device box is one, so AbstractDevice2's toDeviceRef holds.
 */
public abstract class DeviceRef extends AbstractDevice2 {

    protected DeviceRef() {
    }

    /** The device the box shows: its source, when that is a model group. */
    public com.drarovan.ramona.core.Group getDevice() {
        return source instanceof com.drarovan.ramona.core.Group ? (com.drarovan.ramona.core.Group) source : null;
    }
}
