package unnamed;

import java.io.File;

/**
 * A file system whose content is kept in one local file.
 */
public interface FileSystemProvider {

    File getBackingFile();
}
