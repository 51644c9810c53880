package com.drarovan.flt.widget.core.timeline;

/**
 * What a press in the note editor does: select, create, move, copy or delete notes, drag a note's
 * start or end or their velocity, or select a time range.
 */
public enum EditMode
{
   SELECT_NOTES,
   CREATE_NOTE,
   MOVE_NOTES,
   COPY_NOTES,
   DELETE_NOTES,
   DRAG_START,
   DRAG_END,
   TIME_SELECTION,
   /** Dragging changes the velocity of the notes. */
   DRAG_VELOCITY,
   /** No press mode chosen: content is copied as it is. */
   DEFAULT
}
