package unnamed.facet;

/**
 * The parameter context seen as a track context (AbstractParameter3.getTrackContext). Not unnamed.TrackContext, which
 * FC code uses in its own role. It adds no members of its own.
 */
public interface TrackContext
{
}
