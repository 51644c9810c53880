package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Range;

/**
 * Pitch ranges of note timelines.
 */
public final class PitchRanges {

    private PitchRanges()
    {
    }

    /** The range of no pitches, which scrolls the view to its default place. */
    public static Range empty()
    {
        return new Range(0.0, 0.0);
    }
}
