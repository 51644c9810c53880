package unnamed;

import java.io.File;

/**
 * Where the application keeps its content.
 */
public interface ContentPaths {

    File getExtractedClipsDir();

    File getIndexDir();

    File getProjectsDir();

    File getFactoryTemplatesDir();

    File getLibraryDir();

    File getApplicationDirectory();
}
