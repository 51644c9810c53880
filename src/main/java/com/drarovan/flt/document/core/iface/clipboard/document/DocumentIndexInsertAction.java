/*
 * A deferred paste into an open document: at run time it selects the document at the insertion
 * point's index in the project, then lets the project clipboard run its own insert with the same
 * completion.
 */
package com.drarovan.flt.document.core.iface.clipboard.document;

import unnamed.BaseTask;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.Scheduler2;
import unnamed.Session;

class DocumentIndexInsertAction extends BaseTask<Completion> {

    final OpenDocumentInsertionPoint insertionPoint;
    final ProjectClipboard project;

    DocumentIndexInsertAction(final ProjectClipboard project, final Session session, final Element2 element,
                              final int flags, final OpenDocumentInsertionPoint insertionPoint) {
        super(session, element, flags);
        this.project = project;
        this.insertionPoint = insertionPoint;
    }

    protected void insertInto(final Completion c) {
        final int documentIndex = insertionPoint.getDocumentIndex();
        // Selection comes before project.insertInto, and both steps use the same project.
        Scheduler2.selectDocument(project.project, documentIndex);
        project.insertInto(c);
    }
}
