/*
 * Template library made only through create, which initializes it, sets its location to the given
 * root and then starts it.
 */
package unnamed;

import java.io.File;

/**
 * The library of the project templates of installed packages.
 */
public class TemplateLibrary extends LibraryBase implements TemplateSource {
    private LibraryLocation location;

    protected TemplateLibrary() {
    }

    public static TemplateLibrary create(final String name, final File root, final ProjectManager pm) {
        final TemplateLibrary lib = new TemplateLibrary();
        lib.initialize(name, root, false, true, pm);
        // The location is set before finishInit and start run, so getLocation already returns it
        // by then.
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
