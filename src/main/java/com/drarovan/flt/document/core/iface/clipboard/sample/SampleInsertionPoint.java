/*
 * Abstract insertion point for sample targets; getType answers SampleVisitor.class, the type that
 * subclasses here cast the session to before visiting.
 */
package com.drarovan.flt.document.core.iface.clipboard.sample;

import com.drarovan.flt.document.core.iface.clipboard.DocumentInsertionPoint;

import unnamed.ClipItem;

public abstract class SampleInsertionPoint extends DocumentInsertionPoint {

    protected SampleInsertionPoint(ClipItem contentItem) {
        super(contentItem);
    }

    @Override
    public Class getType() {
        return SampleVisitor.class;
    }
}
