package unnamed;

/**
 * TODO
 */
public interface TransformResult {
}
