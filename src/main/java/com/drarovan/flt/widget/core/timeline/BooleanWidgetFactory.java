/*
 * Builds the widget shown for a boolean value. True gives an empty widget. False gives a
 * document-entry widget for the group track's default entry, using the owning drag factory's
 * application icon registry and popup handler.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.document.core.iface.GroupTrack;

import unnamed.Component;
import unnamed.WidgetCore;
import unnamed.ComponentModel;

class BooleanWidgetFactory implements ComponentModel {

    final TimelineDragFactory owner;
    final GroupTrack document;

    BooleanWidgetFactory(final TimelineDragFactory owner, final GroupTrack document) {
        this.owner = owner;
        this.document = document;
    }

    public Component widgetFor(final Boolean value) {
        if (value) {
            return WidgetCore.emptyWidget();
        } else {
            return DocumentEntryWidget.create(owner.owner.getApplication().getIconRegistry(), document.getDefaultEntry(), owner.owner.popupHandler);
        }
    }

    @Override
    public Component createWidget(final Object argO) {
        // A non-Boolean argument makes this cast throw ClassCastException. A null argument passes
        // the cast, but unboxing it in widgetFor throws NullPointerException.
        final Boolean argO1 = (Boolean) argO;
        return widgetFor(argO1);
    }
}
