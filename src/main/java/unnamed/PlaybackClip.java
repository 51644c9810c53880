package unnamed;

/**
 * A clip that is playing: where its playhead is now, in the time of its timeline.
 */
public interface PlaybackClip {

    double getPlayheadTime();
}
