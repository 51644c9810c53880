/*
 * Turns selection events from section targets into calls to the owning panel's openFile, skipping
 * events with no selection or no location.
 */
package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;

class FileSelectionHandler implements EventHandler {
    final FileOverviewPanel owner;

    FileSelectionHandler(FileOverviewPanel owner) {
        this.owner = owner;
    }

    public void handleSelection(ValuePair3 change) {
        SelectionEvent event = (SelectionEvent) change.getFirst();
        if (event != null && event.hasSelection()) {
            LocalFileLocation location = event.getLocation();
            if (location != null) {
                this.owner.openFile(location.toString());
            }
        }

    }

    @Override
    public void eventOccurred(Object event) {
        // The cast accepts only ValuePair3 events or null; any other type throws
        // ClassCastException.
        this.handleSelection((ValuePair3) event);
    }
}
