/*
 * A task that pastes the device clipboard's devices between tracks of a group. For a main track
 * point, the devices are inserted at the point's index. With assertions enabled, any other kind
 * must be an effect track, and the devices replace the items at that index. Cancelling reinserts
 * all devices into the group when the point is the main track at the group's own index; otherwise
 * it commits the point's document.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;

import unnamed.AssertUtil;
import unnamed.BaseTask;
import unnamed.ClipItem;
import unnamed.ClipboardSource;
import unnamed.Completion;
import unnamed.ExecutionContext;
import unnamed.Element2;
import unnamed.RoutingInfo;

class TrackHeaderPaste extends BaseTask {

    final TrackHeaderInsertionPoint point;

    final boolean move;

    final DeviceClipboard clipboard;

    /**
     * True when assertions are disabled for DeviceClipboard's class. The check in paste reads this
     * flag, so that class's assertion status decides whether the check runs.
     */
    static final boolean assertionsDisabled = !DeviceClipboard.class.desiredAssertionStatus();

    TrackHeaderPaste(DeviceClipboard clipboard, ClipboardSource source, Element2 target, int modifiers, TrackHeaderInsertionPoint point, boolean move) {
        super(source, target, modifiers);
        this.clipboard = clipboard;
        this.point = point;
        this.move = move;
    }

    @Override
    public boolean requiresRefresh() {
        return true;
    }

    @Override
    public void cancel() {
        // The devices are reinserted only for a main track point whose index equals the group's
        // own index. Every other point commits the document instead.
        if (point.getKind() == RoutingInfo.MAIN_TRACK && point.getIndex() == point.getGroup().getIndex()) {
            point.getGroup().insertAll(clipboard.devices, move);
        } else {
            point.getDocument().commit();
        }
    }

    protected void paste(Completion completion) {
        // The clip item, kind, index and group are all read from the point when the paste runs.
        ClipItem clipItem = point.getClipItem();
        RoutingInfo kind = point.getKind();
        int index = point.getIndex();
        GroupTrack group = point.getGroup();
        // MAIN_TRACK inserts at index. Any other kind falls through to the assertion check below.
        if (kind == RoutingInfo.MAIN_TRACK) {
            group.insertItems(clipboard.devices, index, move, clipItem, completion);
        } else if (!assertionsDisabled && !AssertUtil.check(kind == RoutingInfo.EFFECT_TRACK)) {
            throw new AssertionError();
        } else {
            // The devices replace the group's items at index, using the clip item and the stored
            // flag.
            group.replaceItems(clipboard.devices, index, move, clipItem, completion);
        }
    }

    @Override
    protected void paste(ExecutionContext context) {
        paste((Completion) context);
    }
}
