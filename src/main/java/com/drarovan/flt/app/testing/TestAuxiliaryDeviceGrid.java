package com.drarovan.flt.app.testing;

import com.drarovan.ramona.core.Group;

import unnamed.MasterDeviceEntry;

/**
 * Base wrapper for the grids auxiliary devices are inserted into.
 */
public abstract class TestAuxiliaryDeviceGrid extends TestModelObject {

    protected TestAuxiliaryDeviceGrid(DrarovanStudioTest test, Group target) {
        super(test, target);
    }

    /**
     * The first device an insert placed in the grid.
     */
    protected Object fetchInserted(MasterDeviceEntry entry) {
        check("inserted", entry != null);
        return entry == null ? null : entry.getTarget();
    }

    /** Same as {@link #fetchInserted}. */
    protected Object findResult(MasterDeviceEntry entry) {
        return fetchInserted(entry);
    }
}
