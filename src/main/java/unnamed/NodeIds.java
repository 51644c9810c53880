package unnamed;

/**
 * The member ids of a container device seen through its node interface.
 */
public interface NodeIds
{
}
