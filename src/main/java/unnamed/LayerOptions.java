package unnamed;

/**
 * Options a layer is built with.
 */
public interface LayerOptions {
}
