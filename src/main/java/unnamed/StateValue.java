package unnamed;

/**
 * A state value of a device.
 */
public interface StateValue {
}
