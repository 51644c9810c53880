/*
 * Builds a preset library at a root folder, whose single location is that root.
 */
package unnamed;

import java.io.File;

/**
 * The library of the presets of installed packages.
 */
public class PresetLibrary extends LibraryBase {
    private LibraryLocation location;

    protected PresetLibrary() {
    }

    public static PresetLibrary create(final String name, final File root, final ProjectManager pm) {
        final PresetLibrary lib = new PresetLibrary();
        // The location is set after initialize and before finishInit and start, so it is already
        // in place when those two steps run.
        lib.initialize(name, root, false, true, pm);
        lib.location = new LibraryLocation(root, null);
        lib.finishInit();
        lib.start();
        return lib;
    }

    @Override
    public LibraryLocation getLocation() {
        return location;
    }
}
