package unnamed;

/**
 * A tree node seen as a track.
 */
public interface TrackObject
{
}
