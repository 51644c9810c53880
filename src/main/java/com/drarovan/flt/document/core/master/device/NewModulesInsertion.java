/*
 * A task that inserts the modules of an insertion selection into a module grid, starting at cell
 * (x, y), as copies when copy is set. When the task runs, the grid reports the outcome through the
 * task's result callback.
 */
package com.drarovan.flt.document.core.master.device;

import unnamed.BaseTask;
import unnamed.InsertTarget;
import unnamed.InsertModifier;
import unnamed.ModuleInsertionSelection;
import unnamed.ResultCallback;

/**
 * Inserts modules that belong to no grid yet from the given cell on.
 */
class NewModulesInsertion extends BaseTask {
    private final ModuleInsertionSelection selection;
    private final ModuleGrid grid;
    private final int x;
    private final int y;
    private final InsertTarget target;
    private final boolean copy;

    NewModulesInsertion(final ModuleInsertionSelection selection, final ModuleGrid grid, final int x, final int y,
        final InsertTarget target, final boolean copy)
    {
        // The copy flag is turned into the COPY modifier's mask for the base task, along with the
        // selection.
        super(selection, null, InsertModifier.COPY.getMaskIf(copy));
        this.selection = selection;
        this.grid = grid;
        this.x = x;
        this.y = y;
        this.target = target;
        this.copy = copy;
    }

    @Override
    protected void execute(final ResultCallback callback) {
        // The modules are taken from the selection when the task runs, not when it is built.
        grid.insertModules(selection.getModules(), x, y, copy, callback);
    }
}
