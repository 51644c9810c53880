package unnamed;

import java.util.List;

/**
 * The files a document refers to, with the listeners told when one of them changes.
 */
public interface FileList {
    /** The document's files (ProjectFile items). */
    List getFiles();

    /** The node listeners of the list; callers add and remove their own. */
    List getListeners();

    /** Whether one of the files is not found on disk. */
    default boolean hasMissingFiles() {
        for (Object file : getFiles()) {
            if (((com.drarovan.flt.document.core.iface.ProjectFile) file).getStatus() == FileStatus.MISSING) {
                return true;
            }
        }
        return false;
    }
}
