/*
 * A paste task that inserts the clipboard's devices into a given ParamSet at a precomputed index.
 * It passes the stored boolean flag to pasteDevices and signals through the Completion.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import unnamed.BaseTask;
import unnamed.ClipboardSource;
import unnamed.Completion;
import unnamed.ExecutionContext;
import unnamed.Element2;
import unnamed.ParamSet;

class DeviceChainPaste extends BaseTask {

    final ParamSet chain;

    /**
     * The final insertion index as DeviceClipboard resolved it. It is not clamped again here.
     */
    final int index;

    final boolean move;

    final DeviceClipboard clipboard;

    DeviceChainPaste(DeviceClipboard clipboard, ClipboardSource source, Element2 target, int modifiers, ParamSet chain, int index, boolean move) {
        super(source, target, modifiers);
        this.clipboard = clipboard;
        this.chain = chain;
        this.index = index;
        this.move = move;
    }

    protected void paste(Completion completion) {
        chain.pasteDevices(clipboard.devices, index, move, completion);
    }

    /**
     * Narrows the generic context to a Completion by casting. A context of any other type fails
     * with ClassCastException.
     */
    @Override
    protected void paste(ExecutionContext context) {
        paste((Completion) context);
    }

}
