/*
 * A task that pastes the layer clipboard's layers into the chain list of a stored insertion point.
 * It passes the stored boolean and reports through the Completion.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import unnamed.BaseTask;
import unnamed.ClipboardSource;
import unnamed.Completion;
import unnamed.ExecutionContext;
import unnamed.Element2;

class LayerChainListPaste extends BaseTask {

    final ChainListInsertionPoint point;

    final boolean move;

    final DeviceListClipboard layers;

    LayerChainListPaste(DeviceListClipboard layers, ClipboardSource source, Element2 target, int modifiers, ChainListInsertionPoint point, boolean move) {
        super(source, target, modifiers);
        this.layers = layers;
        this.point = point;
        this.move = move;
    }

    protected void paste(Completion completion) {
        // The chain list and clamped index are read from the stored point when the paste runs, not
        // when the task is created.
        point.getChainList().pasteDevices(layers.devices, point.getClampedIndex(), move, completion);
    }

    @Override
    protected void paste(ExecutionContext context) {
        paste((Completion) context);
    }
}
