package unnamed;

import java.io.File;

/**
 * A folder of content that the user added to the library.
 */
public class ContentFolder extends LibrarySource implements Folder {
    protected ContentFolder() {
    }

    public static ContentFolder create(final String name, final File root, final boolean editable,
        final boolean indexable, final ProjectManager manager)
    {
        final ContentFolder folder = new ContentFolder();
        folder.setUp(name, root, editable, indexable, manager);
        return folder;
    }
}
