/*
 * Insertion step that pastes the selected devices at a modulator grid point, at the row and column
 * given at construction. It reports itself as asynchronous, so execute passes a callback to the
 * paste, while applyNow inserts without one.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.document.core.iface.clipboard.modulator.ModulatorGridInsertionPoint;

import unnamed.Callback2;
import unnamed.DeviceSelectionPaste;

class ModulatorGridInsertion extends InsertionBase {
    private int rowIndex;
    private int columnIndex;

    protected ModulatorGridInsertion(DeviceSelectionPaste paste, 
            ModulatorGridInsertionPoint point, int rowIndex, int columnIndex) {
        super(paste, point, 0);
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    @Override
    public void execute(Callback2 callback) {
        paste.performInsert(point, devices, rowIndex, columnIndex, callback);
    }

    @Override
    public boolean isAsync() {
        return true;
    }

    @Override
    public void applyNow() {
        paste.performInsert(point, devices, rowIndex, columnIndex);
    }    
}
