package com.drarovan.flt.widget.core.timeline;


/**
 * Type of the timeline hosts; its singleton copies a host for the editor side.
 */
public class TimelineHostPeer extends com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget2Peer {

    public static final TimelineHostPeer INSTANCE = new TimelineHostPeer("timeline_host_peer", 0);

    protected TimelineHostPeer(String name, int id) {
        super(name, id);
    }
}
