package com.drarovan.flt.widget.core.timeline;

/**
 * A timeline view, as the timeline code reads it.
 */
public interface TimelineView {
    Object getHeight();

    double getZoomFactor(long value);
}
