/*
 * A task that inserts the layer clipboard's layers into a group track at a stored index, next to a
 * stored clip item. It always asks for a refresh. Cancelling removes the clipboard's layers from
 * the group, passing the same insert flag.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import com.drarovan.flt.document.core.iface.GroupTrack;

import unnamed.BaseTask;
import unnamed.ClipItem;
import unnamed.ClipboardSource;
import unnamed.Completion;
import unnamed.ExecutionContext;
import unnamed.Element2;

/**
 * The group track, index and clip item are fixed at construction, so later changes to the
 * insertion point do not affect this task.
 */
class TrackHeaderLayerPaste extends BaseTask {

    final GroupTrack track;

    final boolean insert;

    final int index;

    final ClipItem header;

    final DeviceListClipboard layers;

    /**
     * DeviceListClipboard.visitHeader supplies copy as insert, together with the point's group,
     * index and clip item, all captured when the task is built.
     */
    TrackHeaderLayerPaste(DeviceListClipboard layers, ClipboardSource source, Element2 target, int modifiers, GroupTrack track, boolean insert, int index, ClipItem header) {
        super(source, target, modifiers);
        this.layers = layers;
        this.track = track;
        this.insert = insert;
        this.index = index;
        this.header = header;
    }

    @Override
    public boolean requiresRefresh() {
        // Always true, so the view is refreshed after this task.
        return true;
    }

    @Override
    public void cancel() {
        // Cancelling removes every clipboard layer from the group track rather than restoring an
        // earlier state.
        track.removeAll(layers.devices, insert);
    }

    protected void paste(Completion completion) {
        // The paste itself is carried out through insertItems with the stored index and header.
        track.insertItems(layers.devices, index, insert, header, completion);
    }

    @Override
    protected void paste(ExecutionContext context) {
        paste((Completion) context);
    }
}
