package unnamed;

/**
 * A track list that a bank builds for itself and lets go of once it no longer shows it.
 */
public interface DisposableTrackList extends MessageList {

    /** Stops following the tracks the list was built from. */
    void close();

    default void dispose() {
        close();
    }
}
