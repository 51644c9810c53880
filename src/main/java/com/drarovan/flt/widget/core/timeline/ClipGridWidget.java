package com.drarovan.flt.widget.core.timeline;

/**
 * A grid of clips in rows, where a screen row maps to a clip row.
 */
public interface ClipGridWidget
{
   int getRowIndex(int screenRow);

   /** The screen row at y, in the grid's own coordinates. */
   int getScreenRowAt(double y);
}
