package unnamed;

/**
 * The pending edit of the clips of a track.
 */
public class TrackEditCommand extends CommandHolder {
    private final Track3 track;

    public TrackEditCommand(final Track3 track) {
        super(track.getProject());
        this.track = track;
    }

    public Track3 getTrack() {
        return track;
    }
}
