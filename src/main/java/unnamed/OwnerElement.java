package unnamed;

/**
 * An element that owns parameters.
 */
public interface OwnerElement {
}
