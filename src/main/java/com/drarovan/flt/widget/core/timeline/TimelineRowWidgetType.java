package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Context2;

/**
 * Type of the timeline row widgets: the single type that every TimelineWidgetBase4 hands out as
 * its context.
 */
public class TimelineRowWidgetType extends BaseTimelineWidgetType implements TimelineHost {

    public static final TimelineRowWidgetType INSTANCE = new TimelineRowWidgetType("timeline_row_widget", 0);

    protected TimelineRowWidgetType(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return TimelineRowWidget.class;
    }

    /** The row widget that the context is: the context itself, checked to be a row widget. */
    public Object widgetFor(final Context2 context) {
        return castOwner(context);
    }
}
