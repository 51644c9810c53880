package unnamed;

/**
 * The state a device conversion builds for its target device before applying it.
 */
public interface TargetDeviceState
{
}
