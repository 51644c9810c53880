package com.drarovan.flt.widget.core.timeline;

import unnamed.Component;
import unnamed.ContentKey;

/**
 * Makes the content component of a piano roll for each content key its panel factory asks for.
 */
public class ContentListener {
    public ContentListener(final PianoRollWidgetBase widget) {
        this.widget = widget;
    }

    public Component createContent(final ContentKey key) {
        return widget.createContent(key);
    }

    private final PianoRollWidgetBase widget;
}
