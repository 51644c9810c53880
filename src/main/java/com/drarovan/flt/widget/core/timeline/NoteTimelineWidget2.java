package com.drarovan.flt.widget.core.timeline;

/**
 * A note timeline widget2, as the timeline code reads it.
 */
public interface NoteTimelineWidget2 {
    double getLeftEdge();

    double getRightEdge();
}
