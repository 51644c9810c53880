/*
 * Clipboard content that stands for a whole project document. Pasting it at an open-document point
 * returns a DocumentIndexInsertAction, which selects that document and then inserts.
 */
package com.drarovan.flt.document.core.iface.clipboard.document;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import unnamed.HeaderContext;
import unnamed.PackSourceBase;
import unnamed.Target3;

public class ProjectClipboard extends PackSourceBase implements DocumentInsertionVisitor {

    final ProjectDocument project;

    public ProjectClipboard(final ProjectDocument project) {
        this.project = project;
    }

    @Override
    public String getLabel() {
        return "Project";
    }

    @Override
    public Target3 visitOpenDocument(final OpenDocumentInsertionPoint point, final HeaderContext headerContext) {
        // The clipboard acts as both owner and session, the point also serves as the task's
        // element, and the flags are 0.
        return new DocumentIndexInsertAction(this, this, point, 0, point);
    }
}
