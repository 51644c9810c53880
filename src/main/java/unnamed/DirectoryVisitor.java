package unnamed;

import java.io.IOException;

/**
 * Is handed the folders and files of a tree as it is walked: each folder before its entries,
 * each file, and each folder again after its entries.
 */
public interface DirectoryVisitor {

    /**
     * CONTINUE enters the folder, SKIP_SUBTREE passes it by, TERMINATE ends the walk.
     */
    TraversalResult visitPath(ZipPath path) throws IOException;

    TraversalResult visitEntry(ZipPath path, FileInfo attributes) throws IOException;

    /**
     * Called with what visitPath answered for the folder.
     */
    TraversalResult afterVisit(ZipPath path, TraversalResult result) throws IOException;
}
