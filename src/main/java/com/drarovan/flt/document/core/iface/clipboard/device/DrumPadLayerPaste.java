/*
 * A task that puts clipboard layers onto a drum pad. It either inserts them or replaces the pad's
 * existing layers, depending on the insert flag, and forwards a second flag to whichever call
 * runs. It asks for a refresh, and cancelling resets the pad.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import unnamed.BaseTask;
import unnamed.ClipboardSource;
import unnamed.Completion;
import unnamed.DrumPad;
import unnamed.ExecutionContext;
import unnamed.Element2;

class DrumPadLayerPaste extends BaseTask {

    final DrumPad drumPad;

    final boolean insert;

    final boolean replace;

    final DeviceLayerClipboard layers;

    DrumPadLayerPaste(DeviceLayerClipboard layers, ClipboardSource source, Element2 target, int modifiers, DrumPad drumPad, boolean insert, boolean replace) {
        super(source, target, modifiers);
        this.layers = layers;
        this.drumPad = drumPad;
        this.insert = insert;
        this.replace = replace;
    }

    @Override
    public boolean requiresRefresh() {
        // Always true, so running this task always asks for a refresh.
        return true;
    }

    @Override
    public void cancel() {
        // Cancelling resets the drum pad instead of undoing the individual layer changes.
        drumPad.reset();
    }

    protected void paste(Completion completion) {
        // The insert flag chooses between insertLayers and replaceLayers. The replace flag is
        // passed to either call.
        if (insert) {
            drumPad.insertLayers(layers.getDevices(), replace, completion);
        } else {
            drumPad.replaceLayers(layers.getDevices(), replace, completion);
        }
    }

    @Override
    protected void paste(ExecutionContext context) {
        paste((Completion) context);
    }
}
