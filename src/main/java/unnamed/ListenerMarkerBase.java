package unnamed;

/**
 * Marker type that StreamListenerMarker extends; it declares no members.
 */
public interface ListenerMarkerBase {
}
