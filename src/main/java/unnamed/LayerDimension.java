package unnamed;

/**
 * Marker for a layer's dimension, given as its view options.
 */
public interface LayerDimension extends ViewOptions {
}
