package unnamed;

/**
 * Something that is loaded from a file.
 */
public interface Loadable {
}
