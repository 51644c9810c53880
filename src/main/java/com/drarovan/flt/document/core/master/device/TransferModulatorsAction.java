/*
 * An insertion action that moves modulators from another device's modulator list into this one at
 * grid cell (gridX, gridY). When it is applied, the paste's primary device is taken as the primary
 * modulator. A pending action only stores the transfer on the list; otherwise the transfer runs at
 * once.
 */
package com.drarovan.flt.document.core.master.device;

import unnamed.DeviceSelectionPaste;
import unnamed.InsertionTarget;

/**
 * Moves modulators from the grid of another device into this one.
 */
public class TransferModulatorsAction extends InsertionBase {
    private final ModulatorList list;
    private final int gridX;
    private final int gridY;
    private final InsertionTarget target;
    private final ModulatorList source;
    private final boolean pending;

    TransferModulatorsAction(final DeviceSelectionPaste paste, final ModulatorList list, final int gridX, final int gridY,
        final InsertionTarget target, final ModulatorList source, final boolean pending)
    {
        super(paste, null, 0);
        this.list = list;
        this.gridX = gridX;
        this.gridY = gridY;
        this.target = target;
        this.source = source;
        this.pending = pending;
    }

    /**
     * A pending transfer waits in the project until the engine takes it.
     */
    @Override
    public void applyNow() {
        // The cast through Device means a primary device that isn't a Modulator fails here with a
        // ClassCastException.
        final Modulator primary = (Modulator) (Device) paste.getPrimaryDevice();
        // Both branches pass the same source, primary, devices, cell and false flag. The immediate
        // branch also passes a null callback, so no result is reported from here.
        if (pending) {
            list.setPendingTransfer(source, primary, devices, gridX, gridY, false);
        } else {
            list.transferModulators(source, primary, devices, gridX, gridY, false, null);
        }
    }
}
