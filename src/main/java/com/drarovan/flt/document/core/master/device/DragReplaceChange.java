/*
 * An undoable change that keeps the chain device being replaced, the list of dragged devices and a
 * deferred flag, all fixed when it is built.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.LinkState;
import com.drarovan.ramona.core.UndoableChange;

import java.util.List;

/**
 * Replaces a device by devices dragged onto it.
 */
public class DragReplaceChange extends UndoableChange {

    private final ChainDevice device;
    private final List devices;
    private final boolean deferred;

    public DragReplaceChange(ChainDevice device, List devices, boolean deferred) {
        this.device = device;
        this.devices = devices;
        this.deferred = deferred;
    }

    /**
     * Capture records only the replaced device's state into the given link state.
     */
    @Override
    protected void capture(LinkState state) {
        device.captureState(state);
    }
}
