package com.drarovan.flt.widget.core.timeline;

import unnamed.MarkerMode;

/**
 * The analysis display of a content lane: which analysis markers (none, the detected onsets or
 * the beat markers) it shows over its waveform. A lane paints its raw sample items only while it
 * shows no markers.
 */
public final class AnalysisSettings
{
    private static final AnalysisSettings[] BY_MODE = new AnalysisSettings[MarkerMode.values().length];

    static
    {
        for (final MarkerMode mode : MarkerMode.values())
            BY_MODE[mode.ordinal()] = new AnalysisSettings(mode);
    }

    private final MarkerMode markerMode;

    private AnalysisSettings(final MarkerMode markerMode)
    {
        this.markerMode = markerMode;
    }

    /** The settings of a lane that shows the given markers. */
    public static AnalysisSettings of(final MarkerMode markerMode)
    {
        return BY_MODE[markerMode.ordinal()];
    }

    public MarkerMode getMarkerMode()
    {
        return markerMode;
    }
}
