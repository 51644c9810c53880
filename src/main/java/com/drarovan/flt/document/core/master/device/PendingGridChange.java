package com.drarovan.flt.document.core.master.device;

import java.util.Collection;
import unnamed.CommandHolder;

/**
 * A change of the modulators of a grid that waits in the project until the engine takes it.
 */
public abstract class PendingGridChange extends CommandHolder {
    private final ModulatorList targetList;
    private final int gridX;
    private final int gridY;
    private final Collection modulators;

    protected PendingGridChange(final ModulatorList targetList, final int gridX, final int gridY, final Collection modulators) {
        super(targetList.getProject());
        this.targetList = targetList;
        this.gridX = gridX;
        this.gridY = gridY;
        this.modulators = modulators;
    }

    public ModulatorList getTargetList() {
        return targetList;
    }

    /** The list the modulators come from. */
    public ModulatorList getSourceList() {
        return targetList;
    }

    public int getGridX() {
        return gridX;
    }

    public int getGridY() {
        return gridY;
    }

    public Collection getModulators() {
        return modulators;
    }
}
