package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.widget.theme.TimelineTheme;

/**
 * What hosts a note timeline: the object its edits run on, and the style it is drawn in.
 */
public interface NoteTimelineHost extends HostInfo {

    /** The style the hosted timeline is drawn in. */
    HostStyle getStyle();

    /**
     * The style of a hosted timeline: the theme it is drawn with.
     */
    interface HostStyle {
        TimelineTheme getTheme();
    }
}
