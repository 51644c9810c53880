package unnamed;

/**
 * An entry of the widget registry that stands for a track list shown in a view.
 */
public class TrackListEntry
{
    public TrackListEntry(final Object trackList)
    {
        this.trackList = trackList;
    }

    public Object getTrackList()
    {
        return trackList;
    }

    private final Object trackList;
}
