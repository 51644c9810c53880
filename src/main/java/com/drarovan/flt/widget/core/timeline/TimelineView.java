package com.drarovan.flt.widget.core.timeline;

/**
 * A timeline view, as the timeline code reads it.
 */
public interface TimelineView extends unnamed.OwnerTree {
    long getHeight();

    double getZoomFactor(long value);

    /** The editing tools this timeline offers. */
    unnamed.ToolSet getTools();

    /** The grid that positions on this timeline snap to; null when it has none. */
    unnamed.SnapGrid getSnapGrid();
}
