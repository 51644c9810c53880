/*
 * A deferred paste task that, when run, has the owning clipboard paste its layers into a target
 * parameter set. The constructor hands session, element and flags to BaseTask and keeps the rest.
 * The insertion point's clamped index is read only when insertInto runs, not when the task is
 * built.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import unnamed.BaseTask;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.ParamSet;
import unnamed.Session;

class DeviceChainInsertAction extends BaseTask<Completion> {

    final ParamSet target;
    final DeviceChainInsertionPoint insertionPoint;
    final boolean append;
    final DeviceListClipboard owner;

    DeviceChainInsertAction(final DeviceListClipboard owner, final Session session, final Element2 element, final int flags,
                            final ParamSet target, final DeviceChainInsertionPoint insertionPoint, final boolean append) {
        super(session, element, flags);
        this.owner = owner;
        this.target = target;
        this.insertionPoint = insertionPoint;
        this.append = append;
    }

    @Override
    protected void insertInto(final Completion c) {
        // The owner does the paste, and append and the completion pass through unchanged; in
        // DrumChainGroup the owner applies its held devices to target.
        owner.pasteLayers(target, insertionPoint.getClampedIndex(), append, c);
    }
}
