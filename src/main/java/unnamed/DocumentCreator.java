/*
 * Declares how documents are made and opened: a project sized in bars under a host, a document
 * from facets, a path opened into a track slot, or a project file.
 */
package unnamed;

import java.io.File;
import java.util.Set;

/**
 * Creates new documents.
 */
public interface DocumentCreator {

    void awaitReady();

    Prj createSizedProject(final int xBars, final int yBars, final DocumentHost parent);

    void createDocument(final Set facets, final Component location);

    void openDocumentInSlot( final String path, final int trackSlotIndex, final Set channels, final Callback2 view);


    boolean isModified();

    void openProjectFile( final File path, final DocumentHost parent, final Callback2 view);

}
