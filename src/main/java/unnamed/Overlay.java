package unnamed;

/**
 * Marker for the overlays shown over timeline widgets.
 */
public interface Overlay {
}
