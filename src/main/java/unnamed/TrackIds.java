package unnamed;

/**
 * The member ids of a container device seen through its track interface.
 */
public interface TrackIds
{
}
