package unnamed;

import java.io.File;

/**
 * A library location in a folder of the user's library.
 */
public class UserFolderLocation extends LibraryLocation {
    public UserFolderLocation(final File directory, final FileKinds kind) {
        super(directory, kind);
    }
}
