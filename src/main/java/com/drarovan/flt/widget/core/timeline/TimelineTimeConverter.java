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

    private double offset;

    /** The offset, in beats, of the lane's times from the times of the editor it is shown in. */
    public void setOffset(double offset) {
        this.offset = offset;
    }

    /** A lane time as a time of the editor: shifted by the offset. */
    public double convert(double beats) {
        return beats + offset;
    }
}
