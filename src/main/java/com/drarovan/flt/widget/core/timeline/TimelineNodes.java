package com.drarovan.flt.widget.core.timeline;

/**
 * A timeline nodes, as the timeline code reads it.
 */
public interface TimelineNodes {
}
