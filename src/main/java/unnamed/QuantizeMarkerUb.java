package unnamed;

/**
 * Empty interface extending QuantizeMarker; it adds no members of its own.
 */
public interface QuantizeMarkerUb extends QuantizeMarker {
}
