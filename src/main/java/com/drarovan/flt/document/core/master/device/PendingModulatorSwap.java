package com.drarovan.flt.document.core.master.device;

import java.util.Collection;

/**
 * Swaps modulators of a grid with those on the cells they move to.
 */
public class PendingModulatorSwap extends PendingGridChange {
    private final Modulator target;

    public PendingModulatorSwap(final ModulatorList list, final int gridX, final int gridY, final Modulator target,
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
        getTargetList().reorderInternal(target, getModulators(), getGridX(), getGridY(), this);
    }
}
