package com.drarovan.flt.widget.core.timeline;

/**
 * The note rows of an editor, with the row that has the focus and the clip the rows belong to.
 */
public interface NoteRowWidget {

    int getFocusedRow();

    PrimaryClip getPrimaryClip();

    /** The clip the rows belong to. */
    interface PrimaryClip {

        /** Where the clip lies over the rows. */
        RowSpan getClipDuration();
    }

    /** Where a clip lies over the note rows. */
    interface RowSpan {

        /** The row the clip's content starts in: the row an edit takes when no row has the focus. */
        int clipContext();
    }
}
