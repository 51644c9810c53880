/*
 * Base for modulator insertion points: it passes the given clip to the document insertion point
 * base and directs pastes to a ModulatorGridVisitor.
 */
package com.drarovan.flt.document.core.iface.clipboard.modulator;

import com.drarovan.flt.document.core.iface.clipboard.DocumentInsertionPoint;

import unnamed.ClipItem;

public abstract class ModulatorInsertionPoint extends DocumentInsertionPoint {

    protected ModulatorInsertionPoint(ClipItem forClip) {
        super(forClip);
    }

    @Override
    public Class getType() {
        // Sessions must implement this type, or the cast in ModulatorGridInsertionPoint.doInsert
        // throws.
        return ModulatorGridVisitor.class;
    }
}
