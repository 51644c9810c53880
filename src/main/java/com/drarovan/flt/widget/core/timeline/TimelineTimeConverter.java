package com.drarovan.flt.widget.core.timeline;

import unnamed.BeatMath;
import unnamed.TimeBase;

/**
 * Converts a timeline's times (in beats) to the unit a scale counts in: beats stay beats, ticks
 * are whole ticks, the start rounded down and the end rounded up so the range covers the times.
 */
public class TimelineTimeConverter {
    public double convertStart(double beats, TimeBase base) {
        return base == TimeBase.TICK ? Math.floor(beats * BeatMath.TICKS_PER_BEAT) : beats;
    }

    public double convertEnd(double beats, TimeBase base) {
        return base == TimeBase.TICK ? Math.ceil(beats * BeatMath.TICKS_PER_BEAT) : beats;
    }
}
