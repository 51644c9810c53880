package unnamed;

/**
 * A track input bus as the input source of a track: the bus, the track it feeds and the channels
 * it takes.
 */
public class TrackInputSource implements InputSource {
    private final TrackInputBase input;
    private final Track2 track;
    private final ChannelSelector channels;

    public TrackInputSource(TrackInputBase input, Track2 track, ChannelSelector channels) {
        this.input = input;
        this.track = track;
        this.channels = channels;
    }

    public TrackInputBase getInput() {
        return input;
    }

    public Track2 getTrack() {
        return track;
    }

    public ChannelSelector getChannels() {
        return channels;
    }

    /** An input bus feeds the track live. */
    @Override
    public boolean isLive() {
        return input != null;
    }

    /** The group attached to the input bus under the key, or null when none is. */
    @Override
    public com.drarovan.ramona.core.Group findTarget(Object key) {
        java.util.List<com.drarovan.ramona.core.Group> attached = input.toGroup().getAttached(key);
        return attached.isEmpty() ? null : attached.get(0);
    }
}
