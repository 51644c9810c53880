package unnamed;

/**
 * The type level of a device that takes input.
 */
public interface DeviceInput
{
}
