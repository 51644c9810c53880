/*
 * Names the three tool modes a timeline can be in: loop, move and select.
 */
package com.drarovan.flt.widget.core.timeline;

public enum TimelineToolMode
{
  LOOP, MOVE, SELECT;
}
