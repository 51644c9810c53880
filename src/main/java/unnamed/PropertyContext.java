package unnamed;

/**
 * Marks a type descriptor seen as the owner of its properties; every generated type is one.
 */
public interface PropertyContext {
}
