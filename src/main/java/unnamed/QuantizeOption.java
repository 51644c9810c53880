package unnamed;

/**
 * Marker type that QuantizeMarkerI and QuantizeMarkerW2 extend; it declares no members.
 */
public interface QuantizeOption {
}
