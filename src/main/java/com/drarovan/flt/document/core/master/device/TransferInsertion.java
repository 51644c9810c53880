/*
 * A task that moves or copies the selected modules of a source grid onto this grid, placing them
 * from cell (x, y). It passes the copy modifier to the base task only for a shared transfer.
 * Running it hands the source grid, the selected device, the modules, the cell, the shared flag
 * and the result callback to the destination grid's moveModulesToGrid.
 */
package com.drarovan.flt.document.core.master.device;

import unnamed.BaseTask;
import unnamed.InsertModifier;
import unnamed.InsertTarget;
import unnamed.ModuleInsertionSelection;
import unnamed.ResultCallback;

/**
 * Moves or copies selected modules from their grid onto another, the reference module landing on
 * the given cell; a shared transfer copies.
 */
class TransferInsertion extends BaseTask {
    private final ModuleInsertionSelection selection;
    private final ModuleGrid grid;
    private final int x;
    private final int y;
    private final InsertTarget target;
    private final ModuleGrid source;
    private final boolean shared;

    TransferInsertion(final ModuleInsertionSelection selection, final ModuleGrid grid, final int x, final int y,
        final InsertTarget target, final ModuleGrid source, final boolean shared)
    {
        // getMaskIf(shared) picks the modifier mask from the shared flag, so the base task sees
        // the transfer as a copy only when shared is true.
        super(selection, null, InsertModifier.COPY.getMaskIf(shared));
        this.selection = selection;
        this.grid = grid;
        this.x = x;
        this.y = y;
        this.target = target;
        this.source = source;
        this.shared = shared;
    }

    @Override
    protected void execute(final ResultCallback callback) {
        // The selection is read when the task runs, not when it is built.
        grid.moveModulesToGrid(source, selection.getSelectedDevice(), selection.getModules(), x, y, shared, callback);
    }
}
