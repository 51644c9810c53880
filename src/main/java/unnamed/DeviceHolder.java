package unnamed;

/**
 * Marker interface with no members of its own.
 */
public interface DeviceHolder extends ParameterOwner
{
    /** The device the holder holds. */
    com.drarovan.ramona.core.Device3 getDevice();
}
