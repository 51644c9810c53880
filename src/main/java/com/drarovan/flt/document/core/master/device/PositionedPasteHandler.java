package com.drarovan.flt.document.core.master.device;

import java.util.Collections;
import java.util.List;
import unnamed.Callback2;

/**
 * Places pasted modulators into a grid from a given cell on.
 */
public class PositionedPasteHandler implements ModulatorLoadCallback {
    private final ModulatorList list;
    private final int gridX;
    private final int gridY;
    private final Callback2 callback;

    public PositionedPasteHandler(final ModulatorList list, final int gridX, final int gridY, final Callback2 callback) {
        this.list = list;
        this.gridX = gridX;
        this.gridY = gridY;
        this.callback = callback;
    }

    /**
     * Puts the loaded modulators into the grid from the cell on.
     */
    @Override
    public void onLoaded(final List modulators) {
        if (!modulators.isEmpty()) {
            // The callback hears what was placed as a list, the placement first.
            list.moveCollection(modulators, gridX, gridY, false, callback == null ? null : new Callback2() {
                @Override
                public void onResult(final Object placed) {
                    callback.onSuccess(Collections.singletonList(placed));
                }

                @Override
                public void onError(final Exception error) {
                    callback.onFailure(error);
                }
            });
        }
    }

    @Override
    public void onFailure(final Exception error) {
        if (callback != null) {
            callback.onFailure(error);
        }
    }
}
