package unnamed;

/**
 * TODO
 */
public interface Quantizer {
}
