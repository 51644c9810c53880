package unnamed;

/**
 * How an edit quantizes times.
 */
public interface Quantization {
}
