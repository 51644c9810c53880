/*
 * A task that inserts a fixed text at a module grid point's target on that point's parent track,
 * and reports itself as always supported. apply inserts without a completion, while the Callback2
 * path casts to Completion and uses the overload that takes one.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.document.core.iface.clipboard.module.ModuleGridInsertionPoint;

import unnamed.Callback2;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.BaseTask;
import unnamed.Session;

class ModuleGridInsertion extends BaseTask {
    final ModuleGridInsertionPoint point;
    final String text;
    final FileInsertionHandler owner;

    ModuleGridInsertion(FileInsertionHandler owner, Session session, Element2 element, int flags, ModuleGridInsertionPoint moduleGridInsertionPoint, String text) {
        super(session, element, flags);
        this.owner = owner;
        this.point = moduleGridInsertionPoint;
        this.text = text;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    protected void apply() {
        // No completion is passed, so nothing is signalled when this insertion finishes.
        point.getParentTrack().insertText(point.getTarget(), text);
    }

    /**
     * The completion argument is forwarded to insertText, which signals it when the insertion
     * finishes.
     */
    protected void applyTo(Completion completion) {
        point.getParentTrack().insertText(point.getTarget(), text, completion);
    }

    @Override
    protected void applyTo(Callback2 callback) {
        // A callback that is not a Completion fails this cast.
        applyTo((Completion) callback);
    }
}
