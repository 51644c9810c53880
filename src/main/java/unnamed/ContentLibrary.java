package unnamed;

/**
 * The library of content the application installs and shows.
 */
public interface ContentLibrary {
}
