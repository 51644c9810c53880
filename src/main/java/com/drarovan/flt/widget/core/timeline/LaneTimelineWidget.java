package com.drarovan.flt.widget.core.timeline;

import unnamed.LaneModel;

/**
 * A timeline widget that shows the clips of one kind of lane; the kinds of lane make their own.
 */
public abstract class LaneTimelineWidget extends AbstractTimelineWidget4 {

    private LaneModel lane;

    public LaneModel getLane() {
        return lane;
    }

    public void setLane(final LaneModel lane) {
        if (this.lane != lane) {
            this.lane = lane;
            repaint();
        }
    }
}
