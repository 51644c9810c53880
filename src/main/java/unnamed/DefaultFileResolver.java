package unnamed;

import java.io.File;

/**
 * Resolves file names that are given relative to the application's root directory.
 */
public class DefaultFileResolver {

    private final File root;

    public DefaultFileResolver(File root) {
        this.root = root;
    }

    public File resolve(String name) {
        final File file = new File(name);
        return file.isAbsolute() ? file : new File(root, name);
    }
}
