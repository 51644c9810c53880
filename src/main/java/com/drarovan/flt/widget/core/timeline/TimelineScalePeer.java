package com.drarovan.flt.widget.core.timeline;


/**
 * Type of the timeline scales.
 */
public class TimelineScalePeer extends com.drarovan.flt.widget.core.timeline.ParameterWidgetBase {

    public static final TimelineScalePeer INSTANCE = new TimelineScalePeer("timeline_scale_peer", 0);

    protected TimelineScalePeer(String name, int id) {
        super(name, id);
    }

    // Keys, by name, of the pitch scale properties that references name.

    public Object getDipsPerPitchField() {
        return "dips_per_pitch_field";
    }

    public Object getPitchScaleField() {
        return "pitch_scale_field";
    }
}
