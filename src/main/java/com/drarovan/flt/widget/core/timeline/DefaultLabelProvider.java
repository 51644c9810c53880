package com.drarovan.flt.widget.core.timeline;

import unnamed.LabelProvider;
import unnamed.LabelValue;
import unnamed.StringLabel;

/**
 * Labels a value by itself: a value that already is a label is returned as it is, any other value
 * by its text, and null by an empty label.
 */
class DefaultLabelProvider implements LabelProvider {

    @Override
    public LabelValue getLabel(final Object item) {
        if (item instanceof LabelValue) {
            return (LabelValue) item;
        }
        return new StringLabel(item == null ? "" : item.toString());
    }
}
