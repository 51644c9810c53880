package unnamed;

/**
 * Opens the inside of a container file, such as an archive, as a file system.
 */
public interface ContainerFileSystemFactory {

    FileSystemRoot openContainer(FileEntry file);
}
