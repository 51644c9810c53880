/*
 * Shifts a group of modules on a module grid by a column and row delta, measured from a reference
 * module. execute first lets the grid move the group with this command passed along, then applies
 * what the grid scheduled.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.Collection;

/**
 * Moves modules of a grid by the given number of columns and rows.
 */
public class MoveModulesCommand extends PasteState {
    private final int deltaX;
    private final int deltaY;
    private final GridModule reference;
    private final Collection modules;

    public MoveModulesCommand(final ModuleGrid grid, final int deltaX, final int deltaY, final GridModule reference,
        final Collection modules)
    {
        super(grid);
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.reference = reference;
        // The collection is kept as given, not copied, so later changes by the caller show through
        // getModules and execute.
        this.modules = modules;
    }

    public int getDeltaX() {
        return deltaX;
    }

    public int getDeltaY() {
        return deltaY;
    }

    public Collection getModules() {
        return modules;
    }

    @Override
    public void execute() {
        getGrid().moveGroup(reference, modules, deltaX, deltaY, this);
        // This must follow moveGroup, so the placements scheduled during the move take effect
        // within this same command.
        getGrid().applyScheduled();
    }
}
