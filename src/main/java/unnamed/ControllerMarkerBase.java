package unnamed;

/**
 * Marker type that ControllerMarker extends; it declares no members.
 */
public interface ControllerMarkerBase {
}
