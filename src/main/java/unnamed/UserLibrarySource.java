package unnamed;

/**
 * A library source that the user browses as a library: a root folder with its own location.
 */
public interface UserLibrarySource {
    LibraryLocation getLocation();
}
