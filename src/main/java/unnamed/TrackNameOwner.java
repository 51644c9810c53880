package unnamed;

/**
 * The owner a track naming task reports to.
 */
public interface TrackNameOwner
{
}
