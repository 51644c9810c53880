package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Extent;

import unnamed.Component;

/**
 * The content of a lane row, drawn for the part of the timeline its row shows.
 */
public class LaneContent extends Component {
    private Extent viewExtent;

    public Extent getViewExtent() {
        return viewExtent;
    }

    public void setViewExtent(final Extent viewExtent) {
        this.viewExtent = viewExtent;
        repaint();
    }
}
