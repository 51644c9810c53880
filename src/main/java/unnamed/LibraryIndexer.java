/*
 * Writes one list of file paths to files.txt in the index folder, on a single daemon thread: first
 * the factory content folder, then the user content folder, each walked recursively. Paths are
 * included only when the filter accepts them. configure sets the filter and the switch that start
 * checks, so a call to start made while switched off does nothing until start is called again.
 * Only the first start that passes that check ever runs.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

/**
 * Indexes the content of the library: the factory content and the user's content folders are
 * walked in the background, and the files the filter accepts are listed in the index folder.
 * Nothing is indexed while indexing is switched off. It listens to the browser settings.
 */
public class LibraryIndexer implements SettingsListener {

    private final File applicationDir;
    private final ResourceLocation resources;
    private final File factoryContent;
    private final File userContent;
    private final File settings;
    private final File indexDir;
    /**
     * Accepts regular files only; configure falls back to this when passed a null filter.
     */
    private FileFilter filter = File::isFile;
    private boolean enabled = true;
    /**
     * Set by the first start that runs and never cleared, so every later start returns at once.
     */
    private Thread worker;

    private LibraryIndexer(File applicationDir, ResourceLocation resources, File factoryContent, File userContent, File settings,
        File indexDir) {
        this.applicationDir = applicationDir;
        this.resources = resources;
        this.factoryContent = factoryContent;
        this.userContent = userContent;
        this.settings = settings;
        this.indexDir = indexDir;
    }

    public static LibraryIndexer create(File applicationDir, ResourceLocation resources, String factoryContentPath,
        String userContentPath, String settingsPath, File indexDir) {
        return new LibraryIndexer(applicationDir, resources, new File(factoryContentPath), new File(userContentPath),
            new File(settingsPath), indexDir);
    }

    public synchronized void configure(FileFilter filter, boolean enabled) {
        this.filter = filter != null ? filter : File::isFile;
        this.enabled = enabled;
    }

    /** Starts indexing in the background, once. */
    public synchronized void start() {
        if (worker != null || !enabled) {
            return;
        }
        worker = new Thread(this::index, "Library indexer");
        // A daemon thread does not keep the program alive, so exiting can cut the index short.
        worker.setDaemon(true);
        worker.start();
    }

    private void index() {
        indexDir.mkdirs();
        // Opening the writer empties any earlier index. If mkdirs failed, the open fails here with
        // an IOException, which is logged.
        try (PrintWriter out = new PrintWriter(new File(indexDir, "files.txt"), StandardCharsets.UTF_8.name())) {
            walk(factoryContent, out);
            walk(userContent, out);
        } catch (IOException e) {
            Assert.log.error("Could not write the library index", e);
        }
    }

    private void walk(File folder, PrintWriter out) {
        // Null for a folder that cannot be read or a path that is not a folder; such a branch adds
        // nothing.
        final File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // File.equals compares path strings, so the settings folder is skipped only when
                // settingsPath is spelled the way listFiles builds it, with the walked folder as
                // prefix.
                if (!file.equals(settings)) {
                    walk(file, out);
                }
            } else if (filter.accept(file)) {
                out.println(file.getPath());
            }
        }
    }
}
