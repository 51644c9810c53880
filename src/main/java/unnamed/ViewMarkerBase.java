package unnamed;

/**
 * Marker type that ViewMarker2 extends; it declares no members.
 */
public interface ViewMarkerBase {
}
