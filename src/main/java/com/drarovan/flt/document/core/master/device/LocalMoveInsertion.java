/*
 * A task that moves the selected modules within their own grid by a fixed column and row offset,
 * and reports the outcome through the callback it is given.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.document.core.iface.clipboard.module.ModuleGridInsertionPoint;

import unnamed.BaseTask;
import unnamed.ModuleInsertionSelection;
import unnamed.ResultCallback;

/**
 * Moves selected modules within their own grid by an offset.
 */
class LocalMoveInsertion extends BaseTask {
    private final ModuleInsertionSelection selection;
    private final ModuleGridInsertionPoint point;
    private final int offsetX;
    private final int offsetY;

    LocalMoveInsertion(final ModuleInsertionSelection selection, final ModuleGridInsertionPoint point,
        final int offsetX, final int offsetY)
    {
        super(selection, point, 0);
        this.selection = selection;
        this.point = point;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    protected void execute(final ResultCallback callback) {
        // The selected device serves as the reference module, and its grid is the one that moves
        // the modules. All selected modules shift by the same offset.
        final GridModule reference = selection.getSelectedDevice();
        reference.getGrid().moveModules(reference, selection.getModules(), offsetX, offsetY, callback);
    }
}
