package unnamed;

import java.util.Collection;

/**
 * A folder as a filter sees it: its path and the files in it.
 */
public interface DirectoryItem {

    String getPath();

    Collection<FileRef> getContents();
}
