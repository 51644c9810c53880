package unnamed;

/**
 * Marker type joining the scope source role to a host, with no members of its own.
 */
public interface ScopeHost extends ScopeSource {
}
