package unnamed;

/**
 * An object that a reference still has to be resolved to.
 */
public interface ResolvableObject {
}
