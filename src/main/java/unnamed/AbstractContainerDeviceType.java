package unnamed;

/**
 * Type of the container devices.
 */
public interface AbstractContainerDeviceType {
}
