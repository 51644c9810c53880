package unnamed;

/**
 * Marks a type descriptor seen as the description of its instances; every generated type is one.
 */
public interface InfoContext {
}
