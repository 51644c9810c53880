package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceSlot;
import unnamed.NamedModule;
import unnamed.TaskResult;

/**
 * Adds the source devices loaded for a module: placed from the given cell on, the last one feeds
 * the module. When a file was appended to the paths, only the module loaded from it is added.
 */
class AddSourceCallback implements PathCallback {
    final ModuleGrid grid;
    final DeviceSlot slot;
    final boolean withFile;
    final NamedModule module;
    final int x;
    final int y;

    AddSourceCallback(final ModuleGrid grid, final DeviceSlot slot, final boolean withFile, final NamedModule module,
        final int x, final int y)
    {
        this.grid = grid;
        this.slot = slot;
        this.withFile = withFile;
        this.module = module;
        this.x = x;
        this.y = y;
    }

    @Override
    public void onResult(final TaskResult result) {
        if (result.isFailed() || result.getValues().isEmpty()) {
            return;
        }
        final List values = result.getValues();
        final List sources = withFile ? values.subList(values.size() - 1, values.size()) : values;
        grid.beginUndoable("Add source");
        int column = x;
        GridModule last = null;
        for (final Object value : sources) {
            last = (GridModule) value;
            last.setX(column);
            last.setY(y);
            grid.addChild(last);
            column += last.getWidth();
        }
        ModuleWiring.chain(last, (GridModule) module);
        unnamed.ModuleLayout.resolveOverlaps(new ArrayList(grid.getModules()), new ArrayList(sources));
        grid.onModified();
    }
}
