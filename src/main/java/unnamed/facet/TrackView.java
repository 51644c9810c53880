package unnamed.facet;

/**
 * The track view of a boolean value (AbstractBooleanParameter3.getTrackView: its descriptor). Not unnamed.TrackView, which
 * FC code uses in its own role. It adds no members of its own.
 */
public interface TrackView
{
}
