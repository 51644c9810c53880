package unnamed;

/**
 * Marker for how a core device is seen.
 */
public interface CoreView {
}
