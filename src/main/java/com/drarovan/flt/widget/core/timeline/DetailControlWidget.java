package com.drarovan.flt.widget.core.timeline;

import unnamed.PeerLayout;

/**
 * Type of the detail control widgets.
 */
public class DetailControlWidget extends PeerLayout {


    protected DetailControlWidget(String name, int id) {
        super(name, id);
    }
}
