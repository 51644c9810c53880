package com.drarovan.flt.widget.core.timeline;

import unnamed.Component;

/**
 * The marker of the play position above a timeline.
 */
public class Playhead extends Component {
    private double time;

    public double getTime() {
        return time;
    }

    /** Moves the marker to the time; it is drawn again only when it moved. */
    public void setTime(final double time) {
        if (this.time != time) {
            this.time = time;
            repaint();
        }
    }
}
