package unnamed;

/**
 * TODO
 */
public interface SourceTransform {
}
