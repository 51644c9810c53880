package unnamed;

import java.io.File;
import java.util.Map;

/**
 * The module presets stored in a folder of the library.
 */
public class ModuleDatabase extends DeviceDatabase {
    protected ModuleDatabase() {
    }

    public static ModuleDatabase create(final File directory, final Map settings, final ProjectManager manager) {
        final ModuleDatabase db = new ModuleDatabase();
        db.load(directory, settings, manager);
        return db;
    }
}
