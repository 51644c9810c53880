package unnamed;

/**
 * An element of a spec.
 */
public interface SpecElement {
}
