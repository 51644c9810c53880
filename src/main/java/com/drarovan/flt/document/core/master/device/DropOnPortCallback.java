/*
 * Acts on a finished load by taking its first module, adding it to the grid, wiring that module's
 * default output to the port, placing it by the dropped module and then resolving overlaps among
 * the grid's modules.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;

import unnamed.ParameterContainer;
import unnamed.TaskResult;

/**
 * Inserts the module loaded for a drop on a port: it feeds the port and takes the dropped
 * module's place.
 */
class DropOnPortCallback implements PathCallback {
    final ModuleGrid grid;
    final ParameterContainer port;
    final GridModule dropped;

    DropOnPortCallback(final ModuleGrid grid, final ParameterContainer port, final GridModule dropped) {
        this.grid = grid;
        this.port = port;
        this.dropped = dropped;
    }

    @Override
    public void onResult(final TaskResult result) {
        // A failed or empty load returns at once and leaves the grid untouched.
        if (result.isFailed() || result.getValues().isEmpty()) {
            return;
        }
        final GridModule module = (GridModule) result.getValues().get(0);
        // The undoable step is begun before the module is added or wired.
        grid.beginUndoable("Insert " + module.getName() + " module on port");
        grid.addChild(module);
        ModuleWiring.connect(ModuleWiring.defaultOutput(module), port);
        grid.placeModuleAt(dropped, module);
        unnamed.ModuleLayout.resolveOverlap(new ArrayList(grid.getModules()), module);
        grid.onModified();
    }
}
