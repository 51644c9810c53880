/*
 * A deferred paste into a nested-chain target: the owner's devices, together with the insert index
 * and append flag fixed at construction, are passed to the target's pasteLayers.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import unnamed.BaseTask;
import unnamed.CodeGenPlugin;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.Session;

class NestedChainInsertAction extends BaseTask<Completion> {

    final CodeGenPlugin target;
    final int insertIndex;
    final boolean append;
    final DeviceClipboard owner;

    NestedChainInsertAction(final DeviceClipboard owner, final Session session, final Element2 element, final int flags,
                            final CodeGenPlugin target, final int insertIndex, final boolean append) {
        super(session, element, flags);
        this.owner = owner;
        this.target = target;
        this.insertIndex = insertIndex;
        this.append = append;
    }

    @Override
    protected void insertInto(final Completion c) {
        // Unlike DeviceChainInsertAction, the index is fixed when the task is built rather than
        // clamped at run time, and the target, not the owner, performs the paste.
        target.pasteLayers(owner.devices, insertIndex, append, c);
    }
}
