package unnamed;

import java.io.IOException;

/**
 * Is handed each file of a folder tree, with its path from the folder walked.
 */
public interface FileVisitor {

    TraversalResult visit(ZipPath path, FileInfo info) throws IOException;
}
