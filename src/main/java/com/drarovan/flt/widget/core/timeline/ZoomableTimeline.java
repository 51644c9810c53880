package com.drarovan.flt.widget.core.timeline;

/**
 * A timeline whose zoom can be adjusted: its settings hold the zoom parameter, and it knows how
 * many pixels a unit takes and how far it may zoom.
 */
public interface ZoomableTimeline {
    /** The zoom parameter, as a plain number. */
    interface ZoomParameter {
        double getDoubleValue();

        void setDoubleValue(double value);
    }

    interface Settings {
        ZoomParameter getZoomParameter();
    }

    Settings getSettings();

    double getPixelScale();

    double getMaximumValue();
}
