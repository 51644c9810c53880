package com.drarovan.flt.widget.core.timeline;

import unnamed.CueMarkerGroup;

/**
 * State of a top level timeline: the cue marker group it shows.
 */
public class TimelineState extends com.drarovan.ramona.core.Group implements com.drarovan.ramona.core.Context2 {
    public CueMarkerGroup cueMarkerGroup;

    public TimelineState() {
    }

    public CueMarkerGroup getCueMarkerGroup() {
        return cueMarkerGroup;
    }
}
