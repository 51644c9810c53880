/*
 * Declares the base cell widget type of the timeline widgets, with one shared instance that
 * subclasses can extend.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.CellWidget;

/**
 * Base type of the timeline widgets.
 */
public class BaseTimelineWidgetType extends CellWidget {

    public static final BaseTimelineWidgetType INSTANCE = new BaseTimelineWidgetType("base_timeline_widget_type", 0);

    /**
     * Subclasses pass their own name and id through to CellWidget.
     */
    protected BaseTimelineWidgetType(String name, int id) {
        super(name, id);
    }
}
