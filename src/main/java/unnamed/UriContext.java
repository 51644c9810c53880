package unnamed;

/**
 * Where a URI handed to the program comes from: the window or the command line that opened it.
 */
public interface UriContext {
}
