package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the devices at the given paths and places up to blockCount of them on the grid's first
 * row, from the column index on.
 */
public class DeviceSourceCommand extends PasteState {
    private final String[] paths;
    private final int index;
    private final int blockCount;

    public DeviceSourceCommand(final ModuleGrid grid, final String[] paths, final int index, final int blockCount) {
        super(grid);
        this.paths = paths;
        this.index = index;
        this.blockCount = blockCount;
    }

    public String[] getPaths() {
        return paths;
    }

    public int getIndex() {
        return index;
    }

    public int getBlockCount() {
        return blockCount;
    }

    @Override
    public void execute() {
        getGrid().resolvePaths(paths, result -> {
            if (result.isFailed()) {
                return;
            }
            final List modules = result.getValues();
            final int count = Math.min(blockCount, modules.size());
            if (count > 0) {
                getGrid().insertModules(new ArrayList(modules.subList(0, count)), index, 0, false, null);
            }
        });
    }
}
