/*
 * File system for one container file that always reports itself as a container and gets its root
 * from the owning factory's openContainer for that file.
 */
package unnamed;

class ContainerFileSystem extends LazyFileSystem {

    final FileEntry file;
    final ContainerFileSystemFactory owner;

    ContainerFileSystem(final ContainerFileSystemFactory owner, final FileEntry file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public boolean isContainer() {
        return true;
    }

    @Override
    protected FileSystemRoot openRoot() {
        // Each open defers to the factory, so the factory decides how the container's contents
        // become a root.
        return owner.openContainer(file);
    }

    @Override
    public String describe() {
        return "container file system for " +  file.getPath();
    }

}
