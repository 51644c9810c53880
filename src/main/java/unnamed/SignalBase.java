package unnamed;

/**
 * Marker type that SignalMarker extends; it declares no members.
 */
public interface SignalBase {
}
