package unnamed;

/**
 * Marker type that ScopeHost extends; it declares no members.
 */
public interface ScopeSource {
}
