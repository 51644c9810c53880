/*
 * A multi-sample library rooted at one folder. create initializes it with the name, root and
 * project manager, gives it a location for that root, then finishes initialization and starts it.
 */
package unnamed;

import java.io.File;

/**
 * The library of the multi-samples of installed packages.
 */
public class MultiSampleLibrary extends LibraryBase implements MultiSampleSource {
    private LibraryLocation location;

    protected MultiSampleLibrary() {
    }

    public static MultiSampleLibrary create(final String name, final File root, final ProjectManager pm) {
        final MultiSampleLibrary lib = new MultiSampleLibrary();
        lib.initialize(name, root, false, true, pm);
        // getLocation returns null until this line runs.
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
