package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;

import unnamed.Connectable;
import unnamed.ParameterContainer;
import unnamed.TaskResult;

/**
 * Inserts the module loaded for a drop on a link: placed on the given cell, it is fed from the
 * link's output and feeds the port.
 */
class PortDropCallback implements PathCallback {
    final ModuleGrid grid;
    final ParameterContainer port;
    final Connectable input;
    final int x;
    final int y;

    PortDropCallback(final ModuleGrid grid, final ParameterContainer port, final Connectable input, final int x,
        final int y)
    {
        this.grid = grid;
        this.port = port;
        this.input = input;
        this.x = x;
        this.y = y;
    }

    @Override
    public void onResult(final TaskResult result) {
        if (result.isFailed() || result.getValues().isEmpty()) {
            return;
        }
        final GridModule module = (GridModule) result.getValues().get(0);
        grid.beginUndoable("Insert " + module.getName() + " module on port");
        module.setX(x);
        module.setY(y);
        grid.addChild(module);
        ModuleWiring.connect(input, ModuleWiring.defaultInput(module));
        ModuleWiring.connect(ModuleWiring.defaultOutput(module), port);
        unnamed.ModuleLayout.resolveOverlap(new ArrayList(grid.getModules()), module);
        grid.onModified();
    }
}
