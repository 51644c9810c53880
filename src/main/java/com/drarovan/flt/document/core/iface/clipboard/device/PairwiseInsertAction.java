/*
 * A deferred task that copies one track container into another when it runs, keeping the clipboard
 * that created it as owner.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import unnamed.BaseTask;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.Session;
import unnamed.TrackContainer;

class PairwiseInsertAction extends BaseTask<Completion> {

    final TrackContainer source;
    final TrackContainer destination;
    final DeviceClipboard owner;

    PairwiseInsertAction(final DeviceClipboard owner, final Session session, final Element2 element, final int flags,
                         final TrackContainer source, final TrackContainer destination) {
        super(session, element, flags);
        this.owner = owner;
        this.source = source;
        this.destination = destination;
    }

    @Override
    protected void insertInto(final Completion c) {
        // The copy runs from source to destination, and the completion is handed to copyTo.
        source.copyTo(destination, c);
    }
}
