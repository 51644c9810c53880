package unnamed;

/**
 * The entries of a directory, as file filters count them.
 */
public interface DirectoryListing {

    int getEntryCount();
}
