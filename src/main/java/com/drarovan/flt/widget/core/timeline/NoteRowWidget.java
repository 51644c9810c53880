package com.drarovan.flt.widget.core.timeline;

/**
 * The note rows of an editor, with the row that has the focus and the clip the rows belong to.
 */
public interface NoteRowWidget {

    int getFocusedRow();

    Object getPrimaryClip();
}
