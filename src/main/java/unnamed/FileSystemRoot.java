package unnamed;

/**
 * The opened root of a file system that the file browser lists, such as the inside of an archive.
 */
public interface FileSystemRoot {
}
