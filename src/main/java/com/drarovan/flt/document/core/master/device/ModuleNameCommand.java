/*
 * Renames a grid module as an undoable edit: execute opens an undo step on the PasteState grid,
 * sets the name, then reports the change to the grid.
 */
package com.drarovan.flt.document.core.master.device;

/**
 * Renames a module of a grid as an undoable edit.
 */
public class ModuleNameCommand extends PasteState {
    private final GridModule module;
    private final String name;

    public ModuleNameCommand(final ModuleGrid grid, final GridModule module, final String name) {
        super(grid);
        this.module = module;
        this.name = name;
    }

    public GridModule getModule() {
        return module;
    }

    public String getName() {
        return name;
    }

    @Override
    public void execute() {
        // The label is built before setName, so it carries the old name.
        getGrid().beginUndoable("Rename " + module.getName() + " module");
        module.setName(name);
        getGrid().onModified();
    }
}
