package unnamed;

/**
 * The context a library browser lists its items in.
 */
public interface LibraryContext {
}
