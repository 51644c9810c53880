/*
 * A paste task that hands the clipboard's whole device list to one target device's pasteDevices,
 * with a stored flag, and reports progress through the Completion. DeviceClipboard builds it when
 * duplicating onto a device that sits in a chain.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import unnamed.BaseTask;
import unnamed.ClipboardSource;
import unnamed.Completion;
import unnamed.ExecutionContext;
import unnamed.Element2;
import unnamed.TrackContainer;

class DeviceChainDevicePaste extends BaseTask {

    final TrackContainer device;

    /**
     * Forwarded unchanged to pasteDevices. DeviceClipboard fills it with its copyDevices value.
     */
    final boolean insert;

    final DeviceClipboard chain;

    DeviceChainDevicePaste(DeviceClipboard chain, ClipboardSource source, Element2 target, int modifiers, TrackContainer device, boolean insert) {
        super(source, target, modifiers);
        this.chain = chain;
        this.device = device;
        this.insert = insert;
    }

    protected void paste(Completion completion) {
        device.pasteDevices(chain.devices, insert, completion);
    }

    /**
     * The context is cast to Completion, so a context that is not a Completion throws
     * ClassCastException.
     */
    @Override
    protected void paste(ExecutionContext context) {
        paste((Completion) context);
    }
}
