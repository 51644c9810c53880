/*
 * A deferred task that writes the owning clipboard's devices into a drum mixer at the insertion
 * point's index, then runs the owner's own insert with the same completion.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import unnamed.BaseTask;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.Session;

class DrumMixerChannelInsertAction extends BaseTask<Completion> {

    final DeviceListClipboard owner;
    final DrumMixerChannelInsertionPoint insertionPoint;

    DrumMixerChannelInsertAction(final DeviceListClipboard owner, final Session session, final Element2 element,
                                 final int flags, final DrumMixerChannelInsertionPoint insertionPoint) {
        super(session, element, flags);
        this.owner = owner;
        this.insertionPoint = insertionPoint;
    }

    @Override
    protected void insertInto(final Completion c) {
        // The mixer slot is set before owner.insertInto runs, and only the owner's insert receives
        // the completion c.
        insertionPoint.getMixer().setDevicesAt(insertionPoint.getIndex(), owner.devices);
        owner.insertInto(c);
    }
}
