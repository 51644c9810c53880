package unnamed;

/**
 * The member ids of a container device seen through its base interface.
 */
public interface BaseIds
{
}
