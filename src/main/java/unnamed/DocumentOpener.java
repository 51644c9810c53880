/*
 * Declares, with no implementation in this interface, opening a file path at a track slot index
 * and saving either the open document or the open project of a given document view.
 */
package unnamed;

/**
 * Opens documents from files.
 */
public interface DocumentOpener {

    void openFileAtSlot( final String path, final int trackSlotIndex, final Callback2 view);

    void saveOpenDocument( final AbstractDocumentView softwareUnit, final boolean removeFromRecents, final boolean playSound, final Component location, final com.drarovan.flt.app.Brush after);

    void saveOpenProject( final AbstractDocumentView softwareUnit, final boolean removeFromRecents, final boolean playSound, final Component location, final com.drarovan.flt.app.Brush after);
}
