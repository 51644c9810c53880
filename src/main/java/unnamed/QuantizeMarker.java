package unnamed;

/**
 * Marker type that QuantizeMarkerF, QuantizeMarkerL, QuantizeMarkerN and the others extend; it declares no members.
 */
public interface QuantizeMarker {
}
