/*
 * Sets up the clip library in one step. create initialises it with the name, root and project
 * manager, records a location at the root, finishes initialising and starts it.
 */
package unnamed;

import java.io.File;

/**
 * The library of the clips of installed packages.
 */
public class ClipLibrary extends LibraryBase {
    private LibraryLocation location;

    protected ClipLibrary() {
    }

    public static ClipLibrary create(final String name, final File root, final ProjectManager pm) {
        final ClipLibrary lib = new ClipLibrary();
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
