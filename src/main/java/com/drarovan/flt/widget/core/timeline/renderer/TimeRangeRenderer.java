package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.widget.core.timeline.ClipEventModel;

import unnamed.EventUtils;
import unnamed.ModulatedParameter;
import unnamed.TimeParameter;
import unnamed.ValueContext;
import unnamed.HitHost;

public class TimeRangeRenderer extends LaneHitRender {

    public TimeRangeRenderer(DoublePoint dimension, double scale, ClipEventModel model, long scale2
            , boolean b1, double penWidth) {
        super(dimension, scale, model, scale2, b1, penWidth);
    }

    public double measure(final TimeParameter parameter, final ValueContext context) {
        // Offset is quantized with this renderer's scale and the parameter itself.
        return EventUtils.quantize(
                this.getOffset(parameter, context),
                this.scale, parameter);
    }

    @Override
    public double measure(ModulatedParameter parameter, ValueContext context) {
        // Throws ClassCastException for parameters that are not TimeParameter.
        return measure((TimeParameter) parameter, context);
    }

    /** The curve value is the measured offset (measure, for the hit host as its value context). */
    @Override
    public double computeCurveValue(final ModulatedParameter timeline, final HitHost host) {
        return measure(timeline, (ValueContext) host);
    }

    /** The renderer's scale: the position the base keeps from the constructor. */
    private final double scale = this.position;
}
