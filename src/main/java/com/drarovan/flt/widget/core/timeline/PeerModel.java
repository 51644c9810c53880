package com.drarovan.flt.widget.core.timeline;


/**
 * Type of the timeline widgets that hold a model.
 */
public class PeerModel extends com.drarovan.flt.widget.core.timeline.PeerHandler {


    protected PeerModel(String name, int id) {
        super(name, id);
    }
}
