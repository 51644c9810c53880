package unnamed;

/**
 * TODO
 */
public interface LayerDimension {
}
