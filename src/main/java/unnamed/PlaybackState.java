package unnamed;

/**
 * What a track plays while the project plays, such as a launcher slot's playback. The track
 * attaches itself to it while the project plays and detaches when it stops or switches.
 */
public interface PlaybackState {

    void attach(Track2 track);

    void detach(Track2 track);
}
