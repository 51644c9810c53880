/*
 * A task that pastes a clipboard's tracks into an open document point. It hands the track list,
 * the point's clip item and the completion to the scheduler.
 */
package com.drarovan.flt.document.core.iface.clipboard.track;

import com.drarovan.flt.document.core.iface.clipboard.document.OpenDocumentInsertionPoint;

import unnamed.BaseTask;
import unnamed.Callback2;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.Scheduler2;
import unnamed.Session;

class TrackOpenDocumentPaste extends BaseTask {
    final OpenDocumentInsertionPoint point;
    final TrackClipboard clipboard;

    TrackOpenDocumentPaste(TrackClipboard clipboard, Session session, Element2 element, int flags, OpenDocumentInsertionPoint point) {
        super(session, element, flags);
        this.clipboard = clipboard;
        this.point = point;
    }

    protected void pasteTracks(Completion completion) {
        Scheduler2.insertTracks(this.clipboard.tracks, this.point.getClipItem(), completion);
    }

    @Override
    public void execute(Callback2 callback2)
    {
        pasteTracks((Completion) callback2);
    }

}
