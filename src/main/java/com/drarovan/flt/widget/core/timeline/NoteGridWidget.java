package com.drarovan.flt.widget.core.timeline;

/**
 * A grid of note rows, where a screen row maps to a note row.
 */
public interface NoteGridWidget {

    int getRowIndex(int screenRow);

    /** The screen row at y, in the grid's own coordinates. */
    int getScreenRowAt(double y);
}
