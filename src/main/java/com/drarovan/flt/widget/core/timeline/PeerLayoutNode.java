package com.drarovan.flt.widget.core.timeline;


/**
 * Type of the timeline widgets that are laid out; ParameterWidgetBase derives from it.
 */
public class PeerLayoutNode extends com.drarovan.flt.widget.core.timeline.PeerPainter {


    protected PeerLayoutNode(String name, int id) {
        super(name, id);
    }
}
