package unnamed;

/**
 * Empty interface extending QuantizeMarkerQq; it adds no members of its own.
 */
public interface QuantizeMarkerOo extends QuantizeMarkerQq {
}
