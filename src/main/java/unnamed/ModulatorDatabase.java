package unnamed;

import java.io.File;
import java.util.Map;

/**
 * The modulator presets stored in a folder of the library.
 */
public class ModulatorDatabase extends DeviceDatabase {
    protected ModulatorDatabase() {
    }

    public static ModulatorDatabase create(final File directory, final Map settings, final ProjectManager manager) {
        final ModulatorDatabase db = new ModulatorDatabase();
        db.load(directory, settings, manager);
        return db;
    }
}
