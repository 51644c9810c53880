/*
 * Declares the single shared type object of the clip widgets, named "clip_widget_type" with id 0.
 */
package com.drarovan.flt.widget.core.timeline;


/**
 * Type of the clip widgets.
 */
public class ClipWidgetType extends com.drarovan.flt.widget.core.timeline.ToolbarWidget {

    public static final ClipWidgetType INSTANCE = new ClipWidgetType("clip_widget_type", 0);

    protected ClipWidgetType(String name, int id) {
        super(name, id);
    }
}
