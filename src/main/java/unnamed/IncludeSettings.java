package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * A folder that resources are looked up in, by their paths below it: localizations, images,
 * fonts, versioned content of a server location.
 */
public class IncludeSettings {

    private final CacheFile root;

    public IncludeSettings(CacheFile root) {
        this.root = root;
    }

    public CacheFile getRoot() {
        return root;
    }

    public CacheFile getRootFolder() {
        return root;
    }

    public CacheFile getFileSystem() {
        return root;
    }

    public String getUrl() {
        return root.getUri().toString();
    }

    /**
     * The settings of the sub-folder at path.
     */
    public IncludeSettings resolve(ZipPath path) {
        return new IncludeSettings(root.resolve(path));
    }

    /**
     * Whether the folder at path holds an entry that the filter accepts; a null filter accepts
     * every entry. A folder that cannot be listed holds nothing.
     */
    public boolean contains(ZipPath path, PathFilter filter) {
        try {
            final List<CacheFile> entries = root.resolve(path).listFiles();
            for (CacheFile entry : entries) {
                if (filter == null || filter.accept(path.resolve(entry.getName())))
                    return true;
            }
        } catch (IOException e) {
            // nothing to be found there
        }
        return false;
    }

    @Override
    public String toString() {
        return root.toString();
    }
}
