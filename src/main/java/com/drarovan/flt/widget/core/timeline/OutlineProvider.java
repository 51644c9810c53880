package com.drarovan.flt.widget.core.timeline;

/**
 * A timeline widget that outlines the range being edited (TimelineWidget2 gives it a
 * renderer.SelectionOutlineRenderer): the range's start and end times.
 */
public interface OutlineProvider {
    double getOutlineStart();

    double getOutlineEnd();
}
