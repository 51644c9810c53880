/*
 * Holds the single shared type object of the detail control widgets, named
 * "detail_control_widget", id 0.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.PeerLayout;

/**
 * Type of the detail control widgets.
 */
public class DetailControlWidget extends PeerLayout {

    public static final DetailControlWidget INSTANCE = new DetailControlWidget("detail_control_widget", 0);

    protected DetailControlWidget(String name, int id) {
        super(name, id);
    }
}
