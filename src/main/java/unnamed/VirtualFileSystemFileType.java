package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * A file type whose files hold a file system of their own, which files inside them are opened in.
 */
public interface VirtualFileSystemFileType {

    /** Opens the file at subPath inside file. */
    CacheFile openFileSystem(File file, String subPath) throws IOException;
}
