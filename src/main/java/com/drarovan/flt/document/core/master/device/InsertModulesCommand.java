/*
 * Holds a target grid, a start cell and a collection of modules; executing it places the modules
 * on the grid from that cell on, then applies the placements the grid has scheduled.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.Collection;

/**
 * Places new modules on a grid from the given cell on.
 */
public class InsertModulesCommand extends PasteState {
    private final int x;
    private final int y;
    private final Collection modules;

    public InsertModulesCommand(final ModuleGrid grid, final int x, final int y, final Collection modules) {
        super(grid);
        this.x = x;
        this.y = y;
        this.modules = modules;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public Collection getModules() {
        return modules;
    }

    @Override
    public void execute() {
        // Placement can queue further placements, so applyScheduled must follow it for those to
        // take effect before execute returns.
        getGrid().placeModules(modules, x, y, false, this);
        getGrid().applyScheduled();
    }
}
