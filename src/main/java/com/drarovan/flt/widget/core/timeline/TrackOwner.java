package com.drarovan.flt.widget.core.timeline;

/**
 * A track owner, as the timeline code reads it: the clip view its note widgets are laid out by,
 * the theme they take their context from, and whether they can be edited.
 */
public interface TrackOwner {
    /** Whether the note widgets made for the owner's clip can be edited (read as the editable flag). */
    boolean getClipIndex();

    ClipViewSource getClipView();

    ThemeSource getTheme();

    /** The clip view of a track owner: where its note bounds come from. */
    interface ClipViewSource {
        NoteBoundsSource getBounds();
    }

    /** The bounds of the notes of a clip view: the view a note of the target takes for the op. */
    interface NoteBoundsSource {
        unnamed.ClipTimelineView getNoteBounds(unnamed.WidgetOp op, unnamed.MidiNoteTarget target);
    }

    /** The theme of a track owner: the context value the note widgets are set to. */
    interface ThemeSource {
        Object getContextValue();
    }
}
