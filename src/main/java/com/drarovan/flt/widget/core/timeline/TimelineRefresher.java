package com.drarovan.flt.widget.core.timeline;

/**
 * What refreshes its whole timeline when asked.
 */
public interface TimelineRefresher {
    void refreshTimeline();
}
