/*
 * Builds the left-side component for each item: a left-aligned labelled container that carries a
 * default label. The owner is stored when the factory is constructed.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractButtonWidget;
import unnamed.Alignment;
import unnamed.Component;
import unnamed.ComponentModel;
import unnamed.Context;
import unnamed.LabelledContainer;
import unnamed.Labels;

class LeftLabelWidgetFactory implements ComponentModel {
    final WidgetOwner owner;

    LeftLabelWidgetFactory(WidgetOwner owner) {
        this.owner = owner;
    }

    public Component createLeftWidget(final Context context) {
        final LabelledContainer container = AbstractButtonWidget.createStyle(Alignment.LEFT, 3);
        container.setLabel(Labels.createDefault());
        return container;
    }

    @Override
    public Component createWidget(final Object item) {
        // The item must be a Context; any other object throws ClassCastException.
        return this.createLeftWidget((Context) item);
    }

}
