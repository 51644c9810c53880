package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.master.LibraryMetadata;

/**
 * The model of a document as it is loaded and saved: it takes its content from document data and
 * knows where it is stored.
 */
public interface DocumentModel extends MenuModel {

    /** Replaces the content with that of the data; replace false merges it in. */
    void loadFrom(DocumentData data, boolean replace);

    void setLocation(LocalFileLocation location, LibraryMetadata metadata);
}
