package unnamed;

import java.io.File;

/**
 * Resolves file names that are given relative to the application's root directory.
 */
public class DefaultFileResolver implements com.drarovan.flt.document.file.FileResolver {

    private final File root;

    public DefaultFileResolver(File root) {
        this.root = root;
    }

    @Override
    public File resolve(String name) {
        final File file = new File(name);
        return file.isAbsolute() ? file : new File(root, name);
    }
}
