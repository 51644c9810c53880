/*
 * Insertion point tied to one SampleResource that passes a paste on to the session as a
 * SampleVisitor call. doInsert casts the session to SampleVisitor and dispatches back through
 * visit, so the visitor picks the operation; both clipboard contents in this package return null
 * for this point.
 */
package com.drarovan.flt.document.core.iface.clipboard.sample;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import unnamed.ClipItem;
import unnamed.Element2;
import unnamed.HeaderContext;
import unnamed.SampleResource;
import unnamed.Session;
import unnamed.Target3;

public class SamplerResourceComponentSampleInsertionPoint extends SampleInsertionPoint {
    private final SampleResource sample;

    public SamplerResourceComponentSampleInsertionPoint(SampleResource sample, ClipItem contentItem) {
        super(contentItem);
        this.sample = sample;
    }

    public SampleResource getSample() {
        return sample;
    }

    @Override
    public ProjectDocument getDocument() {
        // A null sample gives a null document instead of an exception.
        return sample != null ? sample.adapt(ProjectDocument.class) : null;
    }

    @Override
    protected boolean sameAs(Element2 other) {
        // The cast assumes other is of this class, and any other type throws ClassCastException;
        // samples are compared by identity, not by equals.
        SamplerResourceComponentSampleInsertionPoint p = (SamplerResourceComponentSampleInsertionPoint) other;
        return sample == p.sample;
    }

    protected Target3 visit(SampleVisitor v, HeaderContext hctx) {
        return v.visitSamplerResourceComponentSample(this, hctx);
    }

    @Override
    protected Target3 doInsert(Session ctx, HeaderContext hctx) {
        return visit((SampleVisitor) ctx, hctx);
    }

}
