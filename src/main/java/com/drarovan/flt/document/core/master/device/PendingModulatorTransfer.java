/*
 * Holds a move of modulators from one grid into another until it is executed. The inherited target
 * list is where they land, and sourceList, which the overridden getSourceList returns, is where
 * they come from.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.Collection;

/**
 * Moves modulators from another grid into this one.
 */
public class PendingModulatorTransfer extends PendingGridChange {
    private final ModulatorList sourceList;
    private final Modulator target;

    public PendingModulatorTransfer(final ModulatorList list, final int gridX, final int gridY, final ModulatorList sourceList,
        final Modulator target, final Collection modulators)
    {
        super(list, gridX, gridY, modulators);
        this.sourceList = sourceList;
        this.target = target;
    }

    @Override
    public ModulatorList getSourceList() {
        return sourceList;
    }

    public Modulator getTarget() {
        return target;
    }

    @Override
    public void execute() {
        // Passes false and null for the two extra arguments of transferInternal, and this command
        // as the holder of the change.
        getTargetList().transferInternal(sourceList, target, getModulators(), getGridX(), getGridY(), false, null, this);
    }
}
