package unnamed;

/**
 * Marker type that SurfaceMarker extends; it declares no members.
 */
public interface SurfaceMarkerBase {
}
