package com.drarovan.flt.widget.core.timeline;

import unnamed.TimelineHost;

/**
 * A timeline host as a widget node: what AbstractTimelineHost's self copy (getHostNode) is. It is the host widget
 * itself (an AbstractTimelineWidget2, with the layout, style, bounds, input, timing and theme of that widget) and
 * also a TimelineHost for the code that only asks for a host.
 *
 * Split by role (D2/D23) from unnamed.TimelineHost, which stays the interface the host widgets and the timeline
 * contexts implement (TimelineWidgetBase, TimelineBase, TimelineContext).
 */
public abstract class TimelineHostNode extends AbstractTimelineHost implements TimelineHost {

    protected TimelineHostNode() {
        super();
    }
}
