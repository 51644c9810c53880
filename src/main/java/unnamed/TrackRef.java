package unnamed;

/**
 * A reference to a track.
 */
public interface TrackRef {

    RoutedTrack getTrack();
}
