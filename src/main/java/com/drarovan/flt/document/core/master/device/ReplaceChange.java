/*
 * An undoable change that replaces a device in its chain by a list of devices. Capturing hands the
 * link state, the replacing devices and the deferred flag to the device being replaced, which does
 * the capture.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.LinkState;
import com.drarovan.ramona.core.UndoableChange;

import java.util.List;

/**
 * Replaces a device by other devices in its chain.
 */
public class ReplaceChange extends UndoableChange {

    private final ChainDevice device;
    private final List devices;
    private final boolean deferred;

    public ReplaceChange(ChainDevice device, List devices, boolean deferred) {
        this.device = device;
        this.devices = devices;
        this.deferred = deferred;
    }

    @Override
    protected void capture(LinkState state) {
        device.captureReplaceState(state, devices, deferred);
    }
}
