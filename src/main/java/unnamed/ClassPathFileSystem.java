/*
 * Exposes class loader resources as a read-only file system, where a path exists and counts as a
 * file exactly when the class loader finds a resource with that path string. Reads go through
 * openResource, which opens the resource stream and skips to the requested offset, and length is
 * found by reading that stream. Directory listing and modified times are not available: both
 * report an IOException, and the modified-time one is rethrown unchecked through sneakyThrow.
 */
package unnamed;

import com.drarovan.base.io.FileUtils2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Set;

public class ClassPathFileSystem extends ZipFileSystemBase {
    private final ClassLoader classLoader;

    public ClassPathFileSystem(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    @Override
    public String getName() {
        return "class path";
    }

    @Override
    public boolean supportsPath(ZipPath path) {
        // Every path is accepted here, and whether it resolves is settled later by exists and
        // isFile.
        return true;
    }

    @Override
    public void listDirectory(ZipPath path, Collection elements) throws IOException {
        throw new IOException("Cannot list directory contents");
    }

    @Override
    public boolean isWritable() {
        return false;
    }

    @Override
    protected boolean exists(ZipPath path) {
        // The path string is passed to the class loader as-is, so exists and isFile always give
        // the same answer.
        return classLoader.getResource(path.getPath()) != null;
    }

    @Override
    protected boolean isFile(ZipPath path) {
        return classLoader.getResource(path.getPath()) != null;
    }

    @Override
    protected boolean isDirectory(ZipPath path) {
        return false;
    }

    @Override
    protected long getLength(ZipPath path) throws IOException {
        // Length comes from opening the resource at offset 0 and counting its bytes, so each call
        // reads the whole resource.
        return countBytes(openResource(path, 0));
    }

    @Override
    public long getLastModifiedTime(ZipPath path) {
        throw sneakyThrow(new IOException("Cannot determine modified time for path " + path));
    }

    @Override
    protected void readAttributes(ZipPath path, Set sourceAttributes, FileInfo attributes) {
        try {
            // This check runs first, so a request that includes the modified time fails even when
            // the resource exists.
            if (sourceAttributes.contains(FileAttribute.LAST_MODIFIED_TIME)) {
                throw new IOException("Cannot determine modified time for path " + path);
            }
            if (classLoader.getResource(path.getPath()) == null) {
                throw new IOException(path+ " does not exist");
            }
            // Write permission and the directory flag are fixed for class path resources, while
            // the file flag and length are filled in only when asked for.
            attributes.setCanWrite(false);
            if (sourceAttributes.contains(FileAttribute.IS_FILE)) {
                boolean isFile = isFileResource(path);
                attributes.setIsFile(isFile);
            }
            attributes.setIsDirectory(false);
            if (sourceAttributes.contains(FileAttribute.LENGTH)) {
                attributes.setLength(getSize(path));
            }
        } catch (Throwable e) {
            // Any IOException or other throwable from above leaves unchecked, because this
            // override declares no checked exceptions.
            throw sneakyThrow(e);
        }
    }

    private InputStream openResource(ZipPath path, long afterSkip) throws IOException {
        InputStream stream = classLoader.getResourceAsStream(path.getPath());
        if (stream == null) {
            throw new IOException("No resource found with path " + path);
        }
        // An offset of zero or less leaves the stream at its start.
        if (afterSkip > 0) {
            try {
                FileUtils2.skipFully(stream, afterSkip);
            } catch (IOException e) {
                // On a failed skip the stream is closed before the skip exception is rethrown, and
                // a failure while closing is dropped so it cannot replace that exception.
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
                throw e;
            }
        }
        return stream;
    }

    @Override
    protected LoadResult load(ZipPath path, LoadOptions options, byte[] lengthBuffer) throws IOException {
        // The stream starts at options.getOffset() and reaches the caller still open inside the
        // LoadResult.
        InputStream inputStream = openResource(path, options.getOffset());
        FileInfo attributes = new FileInfo();
        attributes.setCanRead(true);
        attributes.setIsFile(true);
        attributes.setIsDirectory(false);
        return new LoadResult(inputStream, attributes);
    }

    @Override
    public String describe(ZipPath path) {
        return path.getPath() + " on class path";
    }

    // Rethrows a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
