package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractSlotContainer;
import unnamed.TimelineModel;

/**
 * The content widget of a timeline section: it shows a clip with its timeline model inside a
 * parent panel.
 */
public class TimelineWidgetHacked extends NoteTimelineWidget {

    private AbstractSlotContainer clip;
    private TimelineModel model;
    private Object parentPanel;

    protected TimelineWidgetHacked() {
    }

    public static TimelineWidgetHacked create(final AbstractSlotContainer clip, final TimelineModel model,
        final Object parentPanel) {
        final TimelineWidgetHacked widget = new TimelineWidgetHacked();
        widget.clip = clip;
        widget.model = model;
        widget.parentPanel = parentPanel;
        return widget;
    }
}
