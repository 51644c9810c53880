package com.drarovan.flt.widget.core.timeline;


/**
 * Type of the layered timeline widgets.
 */
public class PeerLayer extends com.drarovan.flt.widget.core.timeline.PeerSurface {


    protected PeerLayer(String name, int id) {
        super(name, id);
    }
}
