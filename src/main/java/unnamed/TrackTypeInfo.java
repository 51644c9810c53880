package unnamed;

/**
 * The type of a track, as its descriptor gives it.
 */
public interface TrackTypeInfo
{
}
