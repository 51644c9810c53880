package com.drarovan.flt.widget.core.timeline;

import unnamed.EventHandler;

/**
 * Placeholder document listener of a document widget, used until initWidgets registers the real
 * one; an event only repaints the widget.
 */
class DocumentEventHandler implements EventHandler {

    private final AbstractDocumentWidget widget;

    DocumentEventHandler(final AbstractDocumentWidget widget) {
        this.widget = widget;
    }

    @Override
    public void eventOccurred(final Object event) {
        widget.repaint();
    }
}
