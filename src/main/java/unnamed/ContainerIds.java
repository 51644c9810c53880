package unnamed;

/**
 * The member ids of a container device seen through its container interface.
 */
public interface ContainerIds
{
}
