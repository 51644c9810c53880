package unnamed;

/**
 * The services of a project that library tools use: the library that entries are added to.
 */
public interface TrackListContext {

    Library getLibrary();
}
