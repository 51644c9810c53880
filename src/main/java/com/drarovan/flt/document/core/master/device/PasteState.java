package com.drarovan.flt.document.core.master.device;

import unnamed.CommandHolder;

/**
 * A change of a module grid that waits in the project until it is run. While it runs, the grid
 * schedules its placements, and the command applies them when it is done.
 */
public abstract class PasteState extends CommandHolder {
    private final ModuleGrid grid;

    protected PasteState(final ModuleGrid grid) {
        super(grid.getProject());
        this.grid = grid;
    }

    public ModuleGrid getGrid() {
        return grid;
    }
}
