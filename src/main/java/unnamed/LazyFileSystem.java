package unnamed;

/**
 * A file system that opens its root the first time it is asked for.
 */
public abstract class LazyFileSystem {

    private FileSystemRoot root;

    /** The root, opened on first use. */
    public synchronized FileSystemRoot getRoot() {
        if (root == null) {
            root = openRoot();
        }
        return root;
    }

    /** Whether the file system is the inside of a container file. */
    public boolean isContainer() {
        return false;
    }

    protected abstract FileSystemRoot openRoot();

    /** Describes the file system for messages. */
    public abstract String describe();

    @Override
    public String toString() {
        return describe();
    }
}
