package unnamed;

/**
 * Marker type that BundleSourceAware extends; it declares no members.
 */
public interface SourceHandler {
}
