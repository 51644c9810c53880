package unnamed;

/**
 * A folder of content that the library indexes.
 */
public interface Folder {
    String getName();

    java.io.File getRoot();
}
