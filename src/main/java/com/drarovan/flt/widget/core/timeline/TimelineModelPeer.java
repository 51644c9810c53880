package com.drarovan.flt.widget.core.timeline;


/**
 * Type of the timeline models; its singleton copies a model for the editor side.
 */
public class TimelineModelPeer extends com.drarovan.flt.widget.core.timeline.TimelineContentWidgetPeer {

    public static final TimelineModelPeer INSTANCE = new TimelineModelPeer("timeline_model_peer", 0);

    protected TimelineModelPeer(String name, int id) {
        super(name, id);
    }
}
