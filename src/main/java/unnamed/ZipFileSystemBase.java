package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Set;

/**
 * Base of the read-only file systems over an archive or a class loader's resources, with paths
 * relative to their root. A subclass answers from its entries; what it leaves out is worked out
 * here from what it answers.
 */
public abstract class ZipFileSystemBase implements Closeable {

    public String getDescription() {
        return getClass().getSimpleName();
    }

    public String getName() {
        return getDescription();
    }

    public String getDisplayPath(ZipPath path) {
        return path + " in " + getName();
    }

    public String describe(ZipPath path) {
        return getDisplayPath(path);
    }

    public boolean isReadOnly() {
        return true;
    }

    public boolean isWritable() {
        return !isReadOnly();
    }

    public boolean isArchive() {
        return false;
    }

    public boolean supportsPath(ZipPath path) {
        return true;
    }

    @Override
    public void close() throws IOException {
    }

    /**
     * Adds the names of the entries of the folder at path.
     */
    public void list(ZipPath path, Collection<String> dst) throws IOException {
        listDirectory(path, dst);
    }

    public void listDirectory(ZipPath path, Collection elements) throws IOException {
        throw new IOException("Cannot list " + describe(path));
    }

    /**
     * Whether the archive names this path itself.
     */
    public boolean hasEntry(ZipPath path) {
        return exists(path);
    }

    protected boolean containsEntry(ZipPath path) {
        return hasEntry(path);
    }

    /**
     * Whether the path is a folder only because deeper entries lie below it.
     */
    protected boolean isImplicitDirectory(ZipPath path) {
        return false;
    }

    protected boolean exists(ZipPath path) {
        return isFile(path) || isDirectory(path);
    }

    protected boolean isDirectory(ZipPath path) {
        return path.isRoot() || isImplicitDirectory(path);
    }

    protected boolean isFile(ZipPath path) {
        return containsEntry(path) && !isDirectory(path);
    }

    protected boolean isFileResource(ZipPath path) {
        return isFile(path);
    }

    protected abstract long getLength(ZipPath path) throws IOException;

    public long getSize(ZipPath path) throws IOException {
        return getLength(path);
    }

    public long getLastModified(ZipPath path) {
        return getLastModifiedTime(path);
    }

    public long getLastModifiedTime(ZipPath path) {
        final FileInfo info = new FileInfo();
        readAttributes(path, EnumSet.of(FileAttribute.LAST_MODIFIED_TIME), info);
        return info.getLastModifiedTime();
    }

    /**
     * Fills info with the attributes of the path; those in attrs must be among them.
     */
    protected abstract void readAttributes(ZipPath path, Set<FileAttribute> attrs, FileInfo info);

    /**
     * Opens the file at path for reading.
     */
    protected LoadResult openRead(ZipPath path, LoadOptions options, byte[] buffer) throws IOException {
        return load(path, options, buffer);
    }

    protected LoadResult load(ZipPath path, LoadOptions options, byte[] buffer) throws IOException {
        throw new IOException("Cannot read " + describe(path));
    }

    /**
     * Reads the stream to its end and closes it.
     */
    protected static long countBytes(InputStream stream) throws IOException {
        try {
            final byte[] buffer = new byte[8192];
            long count = 0;
            int n;
            while ((n = stream.read(buffer)) >= 0)
                count += n;
            return count;
        } finally {
            stream.close();
        }
    }
}
