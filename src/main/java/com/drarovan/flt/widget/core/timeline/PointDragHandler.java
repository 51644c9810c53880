package com.drarovan.flt.widget.core.timeline;

/**
 * A point drag handler, as the timeline code reads it.
 */
public interface PointDragHandler {
}
