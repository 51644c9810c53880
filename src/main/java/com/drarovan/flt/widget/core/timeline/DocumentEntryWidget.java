package com.drarovan.flt.widget.core.timeline;

import unnamed.WidgetCore;

/**
 * Shows an entry of a document, such as the default entry of a group track, with its icon; its
 * popup is opened through the handler given.
 */
public class DocumentEntryWidget extends WidgetCore {

    private final Object icons;
    private final Object entry;
    private final Object popupHandler;

    protected DocumentEntryWidget(final Object icons, final Object entry, final Object popupHandler) {
        this.icons = icons;
        this.entry = entry;
        this.popupHandler = popupHandler;
    }

    public static DocumentEntryWidget create(final Object icons, final Object entry, final Object popupHandler) {
        return new DocumentEntryWidget(icons, entry, popupHandler);
    }
}
