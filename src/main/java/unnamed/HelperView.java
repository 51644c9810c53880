package unnamed;

/**
 * Marker for how a device module's helper is seen.
 */
public interface HelperView {
}
