package unnamed;

import java.io.File;

/**
 * A folder of test data registered under a name.
 */
public class TestDataDirectory {

    private final String name;
    private final File directory;

    public TestDataDirectory(String name, File directory) {
        this.name = name;
        this.directory = directory;
    }

    public String getName() {
        return name;
    }

    public File getDirectory() {
        return directory;
    }
}
