package unnamed;

/**
 * An element with a name of its own.
 */
public interface NamedElement {
}
