package unnamed;

/**
 * A reference to a track, by which a track target names the track it aims at.
 */
public class TrackReference {
    private final Track2 track;

    public TrackReference(final Track2 track) {
        this.track = track;
    }

    /** The track referred to. */
    public Track2 getTrack() {
        return this.track;
    }
}
