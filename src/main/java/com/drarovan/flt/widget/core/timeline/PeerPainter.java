package com.drarovan.flt.widget.core.timeline;


/**
 * Type of the timeline widgets that paint.
 */
public class PeerPainter extends com.drarovan.flt.widget.core.timeline.PeerModel {


    protected PeerPainter(String name, int id) {
        super(name, id);
    }
}
