/*
 * An insertion point that names an open document by index, by default the scheduler's current one.
 * Its type is DocumentInsertionVisitor, and doInsert casts the session to that visitor and calls
 * visitOpenDocument, so only sessions implementing it can insert here. Two points match when their
 * indices are equal.
 */
package com.drarovan.flt.document.core.iface.clipboard.document;

import unnamed.Element2;
import unnamed.HeaderContext;
import unnamed.Scheduler2;
import unnamed.Session;
import unnamed.Target3;

public class OpenDocumentInsertionPoint extends Element2 {

    private final int documentIndex;

    public OpenDocumentInsertionPoint(final int documentIndex) {
        this.documentIndex = documentIndex;
    }

    /**
     * Takes the current index once, at construction; later changes of the current document do not
     * move this point, since the index is final.
     */
    public OpenDocumentInsertionPoint() {
        this(Scheduler2.currentDocumentIndex());
    }

    @Override
    public Class getType() {
        return DocumentInsertionVisitor.class;
    }

    public int getDocumentIndex() {
        return documentIndex;
    }

    @Override
    protected boolean sameAs(final Element2 e) {
        // The caller must pass another OpenDocumentInsertionPoint; any other Element2 makes the
        // cast throw ClassCastException.
        final OpenDocumentInsertionPoint other = (OpenDocumentInsertionPoint) e;

        return documentIndex == other.documentIndex;
    }

    protected Target3 accept(final DocumentInsertionVisitor visitor, final HeaderContext headerContext) {
        return visitor.visitOpenDocument(this, headerContext);
    }

    @Override
    protected String describe() {
        return "documentIndex=" + documentIndex;
    }

    @Override
    protected Target3 doInsert(final Session sessionData, final HeaderContext headerContext) {
        // Throws ClassCastException when the session does not implement DocumentInsertionVisitor,
        // the type getType reports.
        return accept((DocumentInsertionVisitor) sessionData, headerContext);
    }

    /** What tracks pasted here go into: the open document at the index, or null when none is open there. */
    public Object getClipItem() {
        return Scheduler2.documentAt(documentIndex);
    }
}
