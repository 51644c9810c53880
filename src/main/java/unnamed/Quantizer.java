package unnamed;

/**
 * Marker for the quantizers notes are transformed with.
 */
public interface Quantizer {
}
