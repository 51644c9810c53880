package unnamed;

/**
 * The bank of tracks a document view hands its controllers and view handles, over the track
 * model of the document's controller set; the view disposes it with itself.
 */
public class TrackBank {
    private TrackModel trackModel;

    public TrackBank(final TrackModel trackModel) {
        this.trackModel = trackModel;
    }

    /** Lets go of the track model (none when the document's controllers offer none); the bank is not used afterwards. */
    public void dispose() {
        trackModel = null;
    }
}
