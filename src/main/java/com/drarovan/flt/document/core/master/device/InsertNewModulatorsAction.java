/*
 * A paste task that moves or copies the pasted devices into a modulator list at a given cell;
 * running the task reaches applyNow through the base's runStep.
 */
package com.drarovan.flt.document.core.master.device;

import unnamed.DeviceSelectionPaste;
import unnamed.InsertionTarget;

/**
 * Inserts modulators that belong to no grid yet from the given cell on.
 */
public class InsertNewModulatorsAction extends InsertionBase {
    private final ModulatorList list;
    private final int gridX;
    private final int gridY;
    private final InsertionTarget target;
    private final boolean copy;

    InsertNewModulatorsAction(final DeviceSelectionPaste paste, final ModulatorList list, final int gridX, final int gridY,
        final InsertionTarget target, final boolean copy)
    {
        // No insertion point and no flags go to the base: the target cell comes from gridX and
        // gridY, and the devices come from the paste.
        super(paste, null, 0);
        this.list = list;
        this.gridX = gridX;
        this.gridY = gridY;
        this.target = target;
        this.copy = copy;
    }

    @Override
    public void applyNow() {
        // The copy flag decides whether the devices are copied or moved into the list.
        list.moveCollection(devices, gridX, gridY, copy, null);
    }
}
