package com.drarovan.flt.widget.core.timeline;

import unnamed.PeerInput;

/**
 * Type of the timeline elements that have a timing.
 */
public class TimingSource extends PeerInput {

    public static final TimingSource INSTANCE = new TimingSource("timing_source", 0);

    protected TimingSource(String name, int id) {
        super(name, id);
    }
}
