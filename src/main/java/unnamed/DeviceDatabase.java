package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The device presets stored in a folder of the library, read when the database is created.
 */
public class DeviceDatabase {
    private File directory;
    private Map settings;
    private ProjectManager manager;
    private final List entries = new ArrayList();
    private boolean loaded;

    protected DeviceDatabase() {
    }

    public static DeviceDatabase create(final File directory, final Map settings, final ProjectManager manager) {
        final DeviceDatabase db = new DeviceDatabase();
        db.load(directory, settings, manager);
        return db;
    }

    /**
     * Reads the files of the folder; a missing folder gives an empty database. Each file's entry
     * (its device's name and type) comes from the manager's file table cache and is indexed in the
     * manager's file index.
     */
    protected void load(final File directory, final Map settings, final ProjectManager manager) {
        this.directory = directory;
        this.settings = settings;
        this.manager = manager;
        entries.clear();
        final File[] files = directory.listFiles(File::isFile);
        if (files != null) {
            java.util.Arrays.sort(files);
            Collections.addAll(entries, files);
            for (final File file : files) {
                final java.util.Properties entry = manager.getFileTable() != null ? manager.getFileTable().getEntry(file) : null;
                if (entry != null) {
                    manager.getFileIndex().add(file.getAbsolutePath(), file, entry);
                }
            }
        }
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public File getDirectory() {
        return directory;
    }

    public Map getSettings() {
        return settings;
    }

    /** The files of the database. */
    public List getEntries() {
        return Collections.unmodifiableList(entries);
    }
}
