package unnamed;

/**
 * Marker type that DeviceMarker extends; it declares no members.
 */
public interface DeviceMarkerBase {
}
