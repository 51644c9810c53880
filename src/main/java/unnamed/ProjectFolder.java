package unnamed;

import java.io.File;

/**
 * A folder of the library as the root of its content.
 */
public class ProjectFolder implements ContentRoot {
    private final File directory;

    public ProjectFolder(final File directory) {
        this.directory = directory;
    }

    @Override
    public File getDirectory() {
        return directory;
    }

    /** The file of the name in this folder. */
    public File resolve(final String name) {
        return new File(directory, name);
    }
}
