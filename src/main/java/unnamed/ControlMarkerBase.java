package unnamed;

/**
 * Marker type that ControlMarker extends; it declares no members.
 */
public interface ControlMarkerBase {
}
