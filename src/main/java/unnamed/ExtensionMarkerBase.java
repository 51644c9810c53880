package unnamed;

/**
 * Marker type that ExtensionMarker3 extends; it declares no members.
 */
public interface ExtensionMarkerBase {
}
