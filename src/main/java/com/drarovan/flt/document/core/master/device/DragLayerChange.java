/*
 * An undoable change that keeps the chain device being layered, the list of dragged devices and a
 * deferred flag, all fixed when it is built.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.LinkState;
import com.drarovan.ramona.core.UndoableChange;

import java.util.List;

/**
 * Layers a device with devices dragged onto it.
 */
public class DragLayerChange extends UndoableChange {

    private final ChainDevice device;
    private final List devices;
    private final boolean deferred;

    public DragLayerChange(ChainDevice device, List devices, boolean deferred) {
        this.device = device;
        this.devices = devices;
        this.deferred = deferred;
    }

    /**
     * Capture records only the target device's state into the given link state.
     */
    @Override
    protected void capture(LinkState state) {
        device.captureState(state);
    }
}
