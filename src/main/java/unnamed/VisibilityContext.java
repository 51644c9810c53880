package unnamed;

/**
 * Makes the flags that tell where an item is visible.
 */
public interface VisibilityContext {

    /** The flag of the given kind for the named item. */
    VisibilityFlag create(VisibilityKind kind, String name);
}
