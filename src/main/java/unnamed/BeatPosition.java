package unnamed;

/**
 * A position in beats: where it is now and where it is by default.
 */
public interface BeatPosition {
    double getCurrent();

    double getDefault();
}
