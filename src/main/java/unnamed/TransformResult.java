package unnamed;

/**
 * Marker for what a source transform makes of an object.
 */
public interface TransformResult {
}
