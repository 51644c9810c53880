package unnamed;

/**
 * TODO
 */
public interface ChainNodeMarker {
}
