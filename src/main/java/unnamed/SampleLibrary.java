/*
 * Builds a sample library over a root folder; create initializes it, gives it its location and
 * starts it, in that order.
 */
package unnamed;

import java.io.File;

/**
 * The library of the samples of installed packages.
 */
public class SampleLibrary extends LibraryBase implements SampleLibrarySource {
    private LibraryLocation location;

    protected SampleLibrary() {
    }

    public static SampleLibrary create(final String name, final File root, final ProjectManager pm) {
        final SampleLibrary lib = new SampleLibrary();
        lib.initialize(name, root, false, true, pm);
        // Set before finishInit and start, so getLocation already returns this location once the
        // library is running.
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
