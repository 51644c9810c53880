package com.drarovan.flt.widget.core.timeline;

/**
 * Type of the toolbar widgets: a timeline widget type, as the clip timeline widget type below it is
 * handed out.
 */
public class ToolbarWidget extends TimelineWidgetType {

    public static final ToolbarWidget INSTANCE = new ToolbarWidget("toolbar_widget", 0);

    protected ToolbarWidget(String name, int id) {
        super(name, id);
    }
}
