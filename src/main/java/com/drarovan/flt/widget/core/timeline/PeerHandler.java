package com.drarovan.flt.widget.core.timeline;


/**
 * Type of the timeline widgets that handle input.
 */
public class PeerHandler extends com.drarovan.flt.widget.core.timeline.PeerState {


    protected PeerHandler(String name, int id) {
        super(name, id);
    }
}
