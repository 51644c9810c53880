package unnamed;

/**
 * Marker type that QuantizeMarkerZZ extends; it declares no members.
 */
public interface QuantizeRange {
}
