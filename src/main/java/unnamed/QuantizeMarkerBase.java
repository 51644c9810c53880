package unnamed;

/**
 * Marker type that QuantizeMarkerC, QuantizeMarkerK, QuantizeMarkerM and the others extend; it declares no members.
 */
public interface QuantizeMarkerBase {
}
