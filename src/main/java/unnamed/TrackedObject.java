package unnamed;

/**
 * An object whose changes an owned item list tracks.
 */
public interface TrackedObject {
}
