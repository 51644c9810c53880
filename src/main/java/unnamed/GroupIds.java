package unnamed;

/**
 * The member ids of a container device seen through its group interface.
 */
public interface GroupIds
{
}
