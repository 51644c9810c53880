package com.drarovan.flt.widget.core.timeline.renderer;

/**
 * Which edge of an event a pointer is at: the start, the end, or neither.
 */
public enum EdgeKind
{
   START,
   END,
   NORMAL
}
