package com.drarovan.flt.widget.core.timeline;

import unnamed.LabelProvider;
import unnamed.LabelText;
import unnamed.LabelValue;

/**
 * Labels the values of the cursor tool setting with their names.
 */
final class CursorToolLabelProvider implements LabelProvider {
    @Override
    public LabelValue getLabel(final Object o) {
        return new LabelText(String.valueOf(o));
    }
}
