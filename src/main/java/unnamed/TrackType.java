package unnamed;

/**
 * Type descriptor of tracks. INSTANCE is the type of every track; INSTRUMENT and AUDIO are the
 * kinds of track that can be created from the document view.
 */
public class TrackType extends ItemType implements Peer
{
    public static final TrackType INSTANCE = new TrackType("track", 2);
    public static final TrackType INSTRUMENT = new TrackType("instrument_track", 3);
    public static final TrackType AUDIO = new TrackType("audio_track", 4);

    protected TrackType(final String name, final int id)
    {
        super(name, id);
    }

    /** The item type that selection events report for tracks. */
    public static ItemType trackKind()
    {
        return INSTANCE;
    }
}
