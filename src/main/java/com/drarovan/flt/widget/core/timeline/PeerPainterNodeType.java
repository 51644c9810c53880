package com.drarovan.flt.widget.core.timeline;


/**
 * Type of the painter nodes of the note sequence widgets.
 */
public class PeerPainterNodeType extends com.drarovan.flt.widget.core.timeline.PeerHandler {

    public static final PeerPainterNodeType INSTANCE = new PeerPainterNodeType("peer_painter_node_type", 0);

    protected PeerPainterNodeType(String name, int id) {
        super(name, id);
    }
}
