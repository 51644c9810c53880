/*
 * Feeds a grid module from another as an undoable edit: execute opens an undo step, chains the two
 * modules, then reports the change to the grid.
 */
package com.drarovan.flt.document.core.master.device;

/**
 * Feeds a module of a grid from another module, as an undoable edit.
 */
public class ModuleSourceCommand extends PasteState {
    private final GridModule module;
    private final GridModule source;

    public ModuleSourceCommand(final ModuleGrid grid, final GridModule module, final GridModule source) {
        super(grid);
        this.module = module;
        this.source = source;
    }

    public GridModule getModule() {
        return module;
    }

    public GridModule getSource() {
        return source;
    }

    @Override
    public void execute() {
        getGrid().beginUndoable("Set source of " + module.getName() + " module");
        // Links the source's first output to the module's first input; when either port is
        // missing, chain returns false and onModified still runs.
        ModuleWiring.chain(source, module);
        getGrid().onModified();
    }
}
