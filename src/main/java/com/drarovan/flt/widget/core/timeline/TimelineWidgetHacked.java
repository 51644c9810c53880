package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractSlotContainer;
import unnamed.ClipTimeSettings;
import unnamed.NoteClip;
import unnamed.TimelineModel;

/**
 * The content widget of a timeline section: the piano roll (a TimelineDualWidget) of the note clip
 * whose time settings are the section's timeline model, shown through the section's note slot
 * container inside its parent panel; its rows lie in a lane layout of all the keys.
 */
public class TimelineWidgetHacked extends TimelineDualWidget {

    private TimelineModel model;
    private Object parentPanel;

    protected TimelineWidgetHacked() {
    }

    public static TimelineWidgetHacked create(final AbstractSlotContainer clip, final TimelineModel model,
        final Object parentPanel) {
        final TimelineWidgetHacked widget = new TimelineWidgetHacked();
        widget.model = model;
        widget.parentPanel = parentPanel;
        widget.initialize(clip, (NoteClip) ((ClipTimeSettings) model).getClip(), false);
        widget.completeInit();
        widget.refreshWithLayout(new unnamed.LaneLayout(null, null), true);
        return widget;
    }
}
