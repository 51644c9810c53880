/*
 * An undoable change that records how a device is turned into a layer device holding it and the
 * given devices; its capture step hands all of its state to the device.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.LinkState;
import com.drarovan.ramona.core.UndoableChange;

import java.util.List;

/**
 * Turns a device into a layer device holding it and other devices.
 */
public class LayerChange extends UndoableChange {

    private final ChainDevice device;
    private final List devices;
    private final boolean deferred;

    public LayerChange(ChainDevice device, List devices, boolean deferred) {
        this.device = device;
        this.devices = devices;
        this.deferred = deferred;
    }

    @Override
    protected void capture(LinkState state) {
        // The device writes the layering into the link state, with the deferred flag passed
        // through unchanged.
        device.captureLayerState(state, devices, deferred);
    }
}
