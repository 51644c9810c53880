package unnamed;

/**
 * Access to the values of a document root.
 */
public interface ValueAccess {
}
