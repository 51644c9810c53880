package unnamed;

/**
 * Marker type that QuantizeMarkerH extends; it declares no members.
 */
public interface QuantizeMeter {
}
