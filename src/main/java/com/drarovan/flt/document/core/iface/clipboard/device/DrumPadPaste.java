/*
 * A task that inserts the device clipboard's devices into a drum pad. It passes the stored flag
 * and reports through the Completion. DeviceClipboard uses it only in duplicate mode.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import unnamed.BaseTask;
import unnamed.ClipboardSource;
import unnamed.Completion;
import unnamed.DrumPad;
import unnamed.ExecutionContext;
import unnamed.Element2;

class DrumPadPaste extends BaseTask {

    final DrumPad drumPad;

    final boolean insert;

    final DeviceClipboard device;

    DrumPadPaste(DeviceClipboard device, ClipboardSource source, Element2 target, int modifiers, DrumPad drumPad, boolean insert) {
        super(source, target, modifiers);
        this.device = device;
        this.drumPad = drumPad;
        this.insert = insert;
    }

    protected void paste(Completion completion) {
        // Reads the devices field directly, so the devices go in the clipboard's order, which is
        // sorted by position when they came from a chain.
        drumPad.insertDevices(device.devices, insert, completion);
    }

    @Override
    protected void paste(ExecutionContext context) {
        paste((Completion) context);
    }
}
