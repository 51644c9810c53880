package unnamed;

/**
 * The data of the track a timeline editor shows.
 */
public interface TrackData {

    /** The reference to the track. */
    TrackReference getReference();
}
