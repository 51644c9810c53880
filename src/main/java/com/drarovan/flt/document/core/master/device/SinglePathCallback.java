package com.drarovan.flt.document.core.master.device;

import unnamed.ResultCallback;

/**
 * Passes the outcome of inserting the modules of one path on to the caller's callback.
 */
class SinglePathCallback implements ResultCallback {
    final ModuleGrid grid;
    final ResultCallback callback;

    SinglePathCallback(final ModuleGrid grid, final ResultCallback callback) {
        this.grid = grid;
        this.callback = callback;
    }

    @Override
    public void onResult(final Object result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    @Override
    public void onError(final Exception error) {
        if (callback != null) {
            callback.onError(error);
        }
    }
}
