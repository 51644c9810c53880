package com.drarovan.flt.widget.core.timeline;

import unnamed.EditorSettings;
import unnamed.NoteEditorState;
import unnamed.NoteSelectionModel;

/**
 * Makes the timeline widgets of note editors.
 */
public final class NoteTimelineWidgets {
    private NoteTimelineWidgets() {
    }

    /** A timeline widget for the notes the selection model selects. */
    public static TimelineWidget create(final NoteSelectionModel selection, final NoteEditorState state,
            final EditorSettings settings) {
        final TimelineWidget widget = TimelineWidget.create(null);
        selection.setOwner(widget);
        return widget;
    }
}
