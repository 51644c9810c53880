package com.drarovan.flt.widget.core.timeline;

import unnamed.PeerLayout;

/**
 * Type of the timeline host widgets.
 */
public class AbstractTimelineWidget2Peer extends PeerLayout {


    protected AbstractTimelineWidget2Peer(String name, int id) {
        super(name, id);
    }
}
