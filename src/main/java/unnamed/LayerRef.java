package unnamed;

/**
 * A layer of a device, as a template refers to it.
 */
public interface LayerRef {
}
