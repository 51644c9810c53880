package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractTimelineBase;

/**
 * State widget of the timeline clips.
 */
public abstract class TimelineClipState extends AbstractTimelineBase {

    protected TimelineClipState() {
    }
}
