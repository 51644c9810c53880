package unnamed;

/**
 * Marker for sources of clips.
 */
public interface ClipSourceBase {
}
