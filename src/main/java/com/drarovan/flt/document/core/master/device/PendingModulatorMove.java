package com.drarovan.flt.document.core.master.device;

import java.util.Collection;

/**
 * Moves modulators of a grid so that the target lands on the given cell.
 */
public class PendingModulatorMove extends PendingGridChange {
    private final Modulator target;

    public PendingModulatorMove(final ModulatorList list, final int gridX, final int gridY, final Modulator target,
        final Collection modulators)
    {
        super(list, gridX, gridY, modulators);
        this.target = target;
    }

    public Modulator getTarget() {
        return target;
    }

    @Override
    public void execute() {
        getTargetList().swapInternal(target, getModulators(), getGridX(), getGridY(), this);
    }
}
