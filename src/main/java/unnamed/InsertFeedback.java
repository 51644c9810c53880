/*
 * Turns an insertion result into a grid selection: onResult selects exactly the grid's modules
 * that the inserted entry holds as children, and onError only prints the stack trace.
 */
package unnamed;

import com.drarovan.flt.document.core.master.device.GridModule;
import com.drarovan.flt.document.core.master.device.ModuleGrid;

import java.util.Collection;

/**
 * Shows the outcome of an insertion on a grid: the inserted modules become the selected ones.
 */
public class InsertFeedback implements ResultCallback {
    private final ModuleGrid grid;

    private InsertFeedback(final ModuleGrid grid) {
        this.grid = grid;
    }

    public static InsertFeedback forGrid(final ModuleGrid grid) {
        return new InsertFeedback(grid);
    }

    @Override
    public void onResult(final Object result) {
        // A null result or one of any other type leaves the selection as it was.
        if (!(result instanceof MasterDeviceEntry)) {
            return;
        }
        final Collection inserted = ((MasterDeviceEntry) result).getChildren();
        // Every module is set, so one selected before but not inserted ends up deselected.
        for (final Object o : grid.getModules()) {
            ((GridModule) o).setSelected(inserted.contains(o));
        }
    }

    @Override
    public void onError(final Exception error) {
        error.printStackTrace();
    }
}
