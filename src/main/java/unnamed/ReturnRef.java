package unnamed;

/**
 * Handle type for the return of an effect track: the track that the return feeds.
 */
public interface ReturnRef extends Handle {
    RoutedTrack getTrack();
}
