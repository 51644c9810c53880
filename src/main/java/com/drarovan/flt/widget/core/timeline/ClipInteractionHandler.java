package com.drarovan.flt.widget.core.timeline;

import unnamed.LaneFilter;

/**
 * Decides which items of a note clip widget the pointer may interact with: those its lane filter
 * keeps, and none while the widget is read-only.
 */
public class ClipInteractionHandler implements LaneFilter {
    private final NoteClipWidget widget;

    public ClipInteractionHandler(final NoteClipWidget widget) {
        this.widget = widget;
    }

    @Override
    public boolean accepts(final Object item) {
        if (widget.isReadOnly()) {
            return false;
        }
        final LaneFilter filter = widget.getLaneFilter();
        return filter == null || filter.accepts(item);
    }
}
