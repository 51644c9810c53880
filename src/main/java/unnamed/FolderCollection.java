package unnamed;

/**
 * A collection of items kept in a file of the library.
 */
public interface FolderCollection {
    String getName();

    java.io.File getRoot();
}
