package com.drarovan.flt.document.core.iface.clipboard.document;

import unnamed.HeaderContext;
import unnamed.Session;
import unnamed.Target3;

/**
 * A session that builds the paste target for an open-document insertion point;
 * OpenDocumentInsertionPoint casts the session to this type before calling it.
 */
public interface DocumentInsertionVisitor extends Session {

    Target3 visitOpenDocument(
        OpenDocumentInsertionPoint openDocumentInsertionPoint, HeaderContext headerContext);
}
