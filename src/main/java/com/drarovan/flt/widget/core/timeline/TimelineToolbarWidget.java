/*
 * Declares a cell widget type with one shared instance, built once from its name and an id of
 * zero.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.CellWidget;

/**
 * Type of the timeline editor cores.
 */
public class TimelineToolbarWidget extends CellWidget {

    public static final TimelineToolbarWidget INSTANCE = new TimelineToolbarWidget("timeline_toolbar_widget", 0);

    protected TimelineToolbarWidget(String name, int id) {
        super(name, id);
    }
}
