package unnamed;

/**
 * Handle type for a send: the track it feeds.
 */
public interface SendRef extends Handle {

    /** The track the send feeds. */
    RoutedTrack getTrack();
}
