/*
 * Moves a pasted device selection inside a modulator list so that its primary device lands on its
 * current grid cell shifted by a fixed offset. The whole move happens in applyNow, in one call to
 * the list.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.document.core.iface.clipboard.modulator.ModulatorGridInsertionPoint;
import unnamed.DeviceSelectionPaste;

/**
 * Moves the pasted modulators within their grid by an offset.
 */
public class MoveModulatorsAction extends InsertionBase {
    private final int offsetX;
    private final int offsetY;

    MoveModulatorsAction(final DeviceSelectionPaste paste, final ModulatorGridInsertionPoint point, final int offsetX, final int offsetY) {
        super(paste, point, 0);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public void applyNow() {
        final ModulatorList list = (ModulatorList) point.getGrid();
        final Device primary = (Device) paste.getPrimaryDevice();
        // The target cell is the primary device's current cell plus the offset. For example, a
        // primary device at (2, 3) with offset (1, -1) gives the cell (3, 2).
        list.moveCollection(devices, primary.getGridX() + offsetX, primary.getGridY() + offsetY, false, null);
    }
}
