/*
 * Declares two operations: saving a project to a directory path, and exporting a document view as
 * a template.
 */
package unnamed;

/**
 * Saves and exports documents.
 */
public interface DocumentSaver {

    void saveProjectTo( final Prj mdl, final String dir);

    void exportAsTemplate( final AbstractDocumentView softwareUnit, final boolean saveAudio, final boolean removeFromRecents, final com.drarovan.flt.packaging.core.dMG metaData, final Component location, final Runnable after);

}
