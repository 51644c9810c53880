package unnamed;

/**
 * Marker type that QuantizeMarkerA extends; it declares no members.
 */
public interface QuantizeExtra {
}
