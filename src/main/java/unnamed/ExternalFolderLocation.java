package unnamed;

import java.io.File;

/**
 * A library location in a folder the user added from elsewhere.
 */
public class ExternalFolderLocation extends LibraryLocation {
    public ExternalFolderLocation(final File directory, final FileKinds kind) {
        super(directory, kind);
    }
}
