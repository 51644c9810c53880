package com.drarovan.flt.widget.core.timeline;

import unnamed.LaneFilter;

/**
 * Accepts the items selected in a clip widget, so that it is drawn highlighted.
 */
public class ClipLaneFilter implements LaneFilter {
    private final ClipWidget widget;

    public ClipLaneFilter(final ClipWidget widget) {
        this.widget = widget;
    }

    @Override
    public boolean accepts(final Object item) {
        final unnamed.NoteSelection selection = widget.getSelection();
        return item != null && selection != null && selection.isSelected(item);
    }
}
