package com.drarovan.flt.widget.core.timeline;


/**
 * Type of the timeline content widgets.
 */
public class TimelineContentWidgetPeer extends com.drarovan.flt.widget.core.timeline.PeerLayer {


    protected TimelineContentWidgetPeer(String name, int id) {
        super(name, id);
    }
}
