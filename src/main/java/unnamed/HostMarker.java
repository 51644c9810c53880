package unnamed;

/**
 * Marker type that ExtensionMarker extends; it declares no members.
 */
public interface HostMarker {
}
