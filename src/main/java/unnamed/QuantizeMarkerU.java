package unnamed;

/**
 * Empty interface extending QuantizeMarkerBase; it adds no members of its own.
 */
public interface QuantizeMarkerU extends QuantizeMarkerBase {
}
