package unnamed;

import com.drarovan.flt.app.SaveCompletionListener;

/**
 * Opens documents from files.
 */
public interface DocumentOpener {

    void openFileAtSlot( final String path, final int trackSlotIndex, final DocumentOpenCallback view);

    void saveOpenDocument( final DocumentController softwareUnit, final boolean removeFromRecents, final boolean playSound, final ParentWindow location, final SaveCompletionListener after);

    void saveOpenProject( final DocumentController softwareUnit, final boolean removeFromRecents, final boolean playSound, final ParentWindow location, final SaveCompletionListener after);
}
