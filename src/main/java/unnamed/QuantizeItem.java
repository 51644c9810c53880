package unnamed;

/**
 * Marker type that QuantizeMarkerE and QuantizeMarkerS2 extend; it declares no members.
 */
public interface QuantizeItem {
}
