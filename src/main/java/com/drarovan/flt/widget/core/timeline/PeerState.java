package com.drarovan.flt.widget.core.timeline;

import unnamed.CellWidget;

/**
 * Cell widget type level below which the timeline peers derive.
 */
public class PeerState extends CellWidget {


    protected PeerState(String name, int id) {
        super(name, id);
    }
}
