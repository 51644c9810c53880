package unnamed;

/**
 * Marker for the schemas of layout nodes.
 */
public interface NodeSchema {
}
