package unnamed;

/**
 * Empty interface extending QuantizeMeter; it adds no members of its own.
 */
public interface QuantizeMarkerH extends QuantizeMeter {
}
