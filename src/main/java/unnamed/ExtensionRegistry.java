package unnamed;

import com.drarovan.extension.ExtensionDefinition;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * The extensions the application knows: those built in, registered by definition, and the
 * extension files found in the search paths by {@link #scan()}.
 */
public class ExtensionRegistry {

    private final Owner2 owner;
    private final Timer timer;
    private final List<FilePath> searchPaths = new ArrayList<>();
    private final List<FilePath> writablePaths = new ArrayList<>();
    private final List<ExtensionDefinition> definitions = new ArrayList<>();
    private final List<FilePath> extensionFiles = new ArrayList<>();

    public ExtensionRegistry(Owner2 owner, Timer timer) {
        this.owner = owner;
        this.timer = timer;
    }

    /** Adds a folder to look for extension files in; writable folders are the user's own. */
    public void addSearchPath(FilePath path, boolean writable) {
        assert Assert.check(path != null);
        searchPaths.add(path);
        if (writable) {
            writablePaths.add(path);
        }
    }

    public void register(ExtensionDefinition definition) {
        assert Assert.check(definition != null);
        assert Assert.check(!definitions.contains(definition));
        definitions.add(definition);
    }

    /** Looks for extension files in every search path again; missing folders are skipped. */
    public void scan() {
        extensionFiles.clear();
        for (FilePath path : searchPaths) {
            if (!path.exists()) {
                continue;
            }
            try {
                for (Object file : path.listFiles()) {
                    if (((FilePath) file).getName().endsWith(".bwextension")) {
                        extensionFiles.add((FilePath) file);
                    }
                }
            } catch (IOException e) {
                Assert.log.warn("Could not scan extensions in " + path, e);
            }
        }
    }

    /** The extension definitions registered, built-in ones first. */
    public List<ExtensionDefinition> getDefinitions() {
        return java.util.Collections.unmodifiableList(definitions);
    }
}
