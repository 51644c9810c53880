package com.drarovan.flt.widget.core.timeline;


/**
 * Type of the timeline widgets with a drawing surface.
 */
public class PeerSurface extends com.drarovan.flt.widget.core.timeline.ParameterWidgetBase {


    protected PeerSurface(String name, int id) {
        super(name, id);
    }
}
