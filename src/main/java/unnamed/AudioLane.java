package unnamed;

/**
 * A lane of audio events of a track, for one channel and pitch.
 */
public class AudioLane extends TrackLane {
    private final int channel;
    private final int pitch;
    private final Object track;
    private boolean pinned;

    protected AudioLane(final int channel, final int pitch, final Object track) {
        this.channel = channel;
        this.pitch = pitch;
        this.track = track;
    }

    public static AudioLane create(final int channel, final int pitch, final Object track) {
        return new AudioLane(channel, pitch, track);
    }

    public int getChannel() {
        return channel;
    }

    public int getPitch() {
        return pitch;
    }

    /**
     * The key lanes are ordered by: channel, then pitch.
     */
    public int getKey() {
        return channel * 128 + pitch;
    }

    @Override
    protected String getName() {
        return "Audio " + (channel + 1) + "/" + pitch;
    }

    /** A key lane covers one channel. */
    @Override
    public int getChannelCount() {
        return 1;
    }

    @Override
    public boolean isAudioLane() {
        return true;
    }

    public LaneModel getLaneModel() {
        return LaneModel.AUDIO;
    }

    @Override
    public Object getTrack() {
        return track;
    }

    /** A pinned lane stays when it holds no events. */
    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(final boolean pinned) {
        this.pinned = pinned;
    }
}
