package unnamed;

/**
 * Marker type that ExtendedMarker2 extends; it declares no members.
 */
public interface ExtendedMarkerBase {
}
