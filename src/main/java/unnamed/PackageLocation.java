package unnamed;

import java.io.File;

/**
 * A library location inside an installed package.
 */
public class PackageLocation extends LibraryLocation {
    public PackageLocation(final File directory, final FileKinds kind) {
        super(directory, kind);
    }
}
