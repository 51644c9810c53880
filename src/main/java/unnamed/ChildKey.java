package unnamed;

/**
 * What a container finds one of its children by.
 */
public interface ChildKey {
}
