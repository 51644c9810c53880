package unnamed;

/**
 * The member ids of a container device seen through its device interface.
 */
public interface DeviceIds
{
}
