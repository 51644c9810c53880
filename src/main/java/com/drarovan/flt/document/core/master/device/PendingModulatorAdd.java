package com.drarovan.flt.document.core.master.device;

import java.util.Collection;

/**
 * Adds modulators to a grid from the given cell on.
 */
public class PendingModulatorAdd extends PendingGridChange {

    public PendingModulatorAdd(final ModulatorList list, final int gridX, final int gridY, final Collection modulators) {
        super(list, gridX, gridY, modulators);
    }

    @Override
    public void execute() {
        getTargetList().moveCollectionInternal(getModulators(), getGridX(), getGridY(), false, this);
    }
}
