package com.drarovan.flt.widget.core.timeline;

import unnamed.CellWidget;

/**
 * Type of the timeline targets.
 */
public class PeerTarget extends unnamed.PeerLayout {

    public static final PeerTarget INSTANCE = new PeerTarget("peer_target", 0);

    protected PeerTarget(String name, int id) {
        super(name, id);
    }

    /** Instances are the editors with bounds (as for every cell widget kind). */
    @Override
    protected Class instanceClass() {
        return unnamed.EditorBounds.class;
    }
}
