/*
 * Represents the projects library, built by create, which initializes the base, sets the location
 * to the root folder, then finishes initialization and starts the library.
 */
package unnamed;

import java.io.File;

/**
 * The library of the user's projects.
 */
public class ProjectLibrary extends LibraryBase implements ProjectSource {
    private LibraryLocation location;

    protected ProjectLibrary() {
    }

    public static ProjectLibrary create(final String name, final File root, final boolean isPrimary,
        final boolean useWatcher, final ProjectManager pm)
    {
        final ProjectLibrary lib = new ProjectLibrary();
        // The location is set only after initialize and before finishInit and start, so until then
        // getLocation returns null.
        lib.initialize(name, root, isPrimary, useWatcher, pm);
        lib.location = new LibraryLocation(root, null);
        lib.finishInit();
        lib.start();
        return lib;
    }

    @Override
    public LibraryLocation getLocation() {
        return location;
    }

    @Override
    public String getIconPath() {
        return "browser/projects.svg";
    }
}
