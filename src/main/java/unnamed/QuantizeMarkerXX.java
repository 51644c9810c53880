package unnamed;

/**
 * Empty interface extending QuantizeMarkerZZ; it adds no members of its own.
 */
public interface QuantizeMarkerXX extends QuantizeMarkerZZ {
}
