/*
 * Receives the modules loaded for a grid and inserts them from cell x, y on. A failed or empty
 * load is reported as an error to the optional callback instead.
 */
package com.drarovan.flt.document.core.master.device;

import unnamed.ResultCallback;
import unnamed.TaskResult;

/**
 * Inserts the loaded modules on the grid from the given cell on.
 */
class PlacePathsCallback implements PathCallback {
    final ModuleGrid grid;
    final int x;
    final int y;
    final ResultCallback callback;

    PlacePathsCallback(final ModuleGrid grid, final int x, final int y, final ResultCallback callback) {
        this.grid = grid;
        this.x = x;
        this.y = y;
        this.callback = callback;
    }

    @Override
    public void onResult(final TaskResult result) {
        // A successful result with no values is treated like a failure. With a null callback the
        // failure goes unreported.
        if (result.isFailed() || result.getValues().isEmpty()) {
            if (callback != null) {
                callback.onError(new Exception("Could not load modules"));
            }
            return;
        }
        grid.insertModules(result.getValues(), x, y, false, callback);
    }
}
