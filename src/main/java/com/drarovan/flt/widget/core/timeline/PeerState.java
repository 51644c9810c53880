package com.drarovan.flt.widget.core.timeline;

import unnamed.CellWidget;

/**
 * Cell widget type level below which the timeline peers derive.
 */
public class PeerState extends TimelineContentWidgetClass {


    protected PeerState(String name, int id) {
        super(name, id);
    }

    /** Instances are the editors with bounds (as for every cell widget kind). */
    @Override
    protected Class instanceClass() {
        return unnamed.EditorBounds.class;
    }
}
