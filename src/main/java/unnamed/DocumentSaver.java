package unnamed;

import com.drarovan.flt.packaging.core.Packaging;

/**
 * Saves and exports documents.
 */
public interface DocumentSaver {

    void saveProjectTo( final Prj mdl, final String dir);

    void exportAsTemplate( final DocumentController softwareUnit, final boolean saveAudio, final boolean removeFromRecents, final Packaging metaData, final ParentWindow location, final Runnable after);
}
