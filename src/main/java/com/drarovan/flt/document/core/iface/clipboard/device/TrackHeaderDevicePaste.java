/*
 * A task that pastes the device clipboard's devices into the device chain of the track under a
 * header point. It then asks the session's track list to refresh that track. DeviceClipboard
 * builds it for points on a track, passing its copy and duplicate decisions as the two flags.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;

import unnamed.BaseTask;
import unnamed.ClipboardSource;
import unnamed.Completion;
import unnamed.ExecutionContext;
import unnamed.Element2;

class TrackHeaderDevicePaste extends BaseTask {

    final TrackHeaderInsertionPoint point;

    final boolean insert;

    final boolean replace;

    final DeviceClipboard clipboard;

    TrackHeaderDevicePaste(DeviceClipboard clipboard, ClipboardSource source, Element2 target, int modifiers, TrackHeaderInsertionPoint point, boolean insert, boolean replace) {
        super(source, target, modifiers);
        this.clipboard = clipboard;
        this.point = point;
        this.insert = insert;
        this.replace = replace;
    }

    protected void paste(Completion completion) {
        // The track is looked up from the point when the paste runs, so it is the item under the
        // point at that moment.
        TrackBase track = point.getItemAtIndex();
        track.getParams().insertDevices(clipboard.devices, insert, replace, completion);
        // The refresh runs as soon as insertDevices returns, not from the completion.
        track.getDocument().getSession().getTrackList().refresh(track);
    }

    /**
     * Forwards to the Completion overload by casting. A context that is not a Completion fails
     * with ClassCastException.
     */
    @Override
    protected void paste(ExecutionContext context) {
        paste((Completion) context);
    }
}
