package unnamed;

import java.io.File;

/**
 * A collection of library items that the user added to the library.
 */
public class CollectionFolder extends LibrarySource implements FolderCollection {
    protected CollectionFolder() {
    }

    public static CollectionFolder create(final String name, final File root, final boolean editable,
        final boolean indexable, final ProjectManager manager)
    {
        final CollectionFolder collection = new CollectionFolder();
        collection.setUp(name, root, editable, indexable, manager);
        return collection;
    }
}
