package unnamed;

/**
 * The lane of one key of one channel of a track.
 */
public class NoteLane extends TrackLane implements NoteLaneState {

    private final int channel;
    private final int key;
    private final Track3 track;

    protected NoteLane(final int channel, final int key, final Track3 track) {
        this.channel = channel;
        this.key = key;
        this.track = track;
    }

    public static NoteLane create(final int channel, final int key, final Track3 track) {
        return new NoteLane(channel, key, track);
    }

    public int getChannel() {
        return channel;
    }

    public int getKey() {
        return key;
    }

    @Override
    public Track3 getTrack() {
        return track;
    }

    /**
     * The item a paste into the lane targets: the clip content that holds the lane's track, or
     * null when the track is in none.
     */
    public ClipItem getClipItem() {
        return track != null ? track.findAncestor(ClipContent.class) : null;
    }

    @Override
    protected String getName() {
        return "Note " + (channel + 1) + "/" + key;
    }

    /** A key lane covers one channel. */
    @Override
    public int getChannelCount() {
        return 1;
    }

    /** The lane takes part (previews its notes) while its track is in the model. */
    @Override
    public boolean isEnabled() {
        return track != null && track.isAttached();
    }
}
