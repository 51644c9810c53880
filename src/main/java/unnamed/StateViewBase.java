package unnamed;

/**
 * A read-only view of the state of a device.
 */
public interface StateViewBase {
}
