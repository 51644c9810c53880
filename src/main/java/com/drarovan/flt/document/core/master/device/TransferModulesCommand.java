/*
 * Moves a given collection of modules from a source grid onto the grid that PasteState holds, with
 * the reference module landing on cell (x, y). The constructor only stores its arguments, and
 * neither grid changes until execute runs.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.Collection;

/**
 * Moves modules from another grid onto this one, the reference module landing on the given cell.
 */
public class TransferModulesCommand extends PasteState {
    private final int x;
    private final int y;
    private final ModuleGrid sourceGrid;
    private final GridModule reference;
    private final Collection modules;

    public TransferModulesCommand(final ModuleGrid grid, final int x, final int y, final ModuleGrid sourceGrid,
        final GridModule reference, final Collection modules)
    {
        super(grid);
        this.x = x;
        this.y = y;
        this.sourceGrid = sourceGrid;
        this.reference = reference;
        this.modules = modules;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public ModuleGrid getSourceGrid() {
        return sourceGrid;
    }

    public Collection getModules() {
        return modules;
    }

    @Override
    public void execute() {
        // The move comes first and applyScheduled second, both on the same grid and within this
        // one call.
        getGrid().doMoveModulesToGrid(sourceGrid, reference, modules, x, y, false, null, this);
        getGrid().applyScheduled();
    }
}
