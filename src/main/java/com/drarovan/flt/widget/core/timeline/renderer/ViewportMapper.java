/*
 * Maps time to pixel positions for a timeline view, using a range parameter, the view's height and
 * its zoom factor. The constructor asserts that every object argument is non-null and keeps each
 * one; the transform must be a RangeParameter or the cast throws. getStart and getEnd read the
 * range. Both timeToPixel overloads delegate to TimelineGridSnap with the zoom factor truncated to
 * an int.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.flt.widget.core.timeline.TimelineView;

import unnamed.Assertions;
import unnamed.Axis;
import unnamed.CrossingSource;
import unnamed.ObjectCollectionSource;
import unnamed.RangeParameter;
import unnamed.ValueRange;

public class ViewportMapper {
    private RangeParameter range;

    private CrossingSource axis;

    private TimelineView view;

    private boolean flipped;

    private com.drarovan.base.geom.DoubleRange bounds;

    public ViewportMapper(TimelineView view, unnamed.ParameterMapping transform, com.drarovan.base.geom.DoubleRange bounds, Axis axis, boolean flipped) {
        assert Assertions.isTrue(view != null);
        assert Assertions.isTrue(transform != null);
        assert Assertions.isTrue(bounds != null);
        assert Assertions.isTrue(axis != null);
        this.view = view;
        this.range = (RangeParameter)transform;
        this.axis = axis;
        this.flipped = flipped;
        this.bounds = bounds;
    }

    public double getStart() {
        return getRange().getMin();
    }

    public double getEnd() {
        return getRange().getEnd();
    }

    public double timeToPixel(double time) {
        return TimelineGridSnap.quantizeDouble(getRange(), getView().getHeight(), time, (int)getView().getZoomFactor(4L));
    }

    public double timeToPixel(float time) {
        return TimelineGridSnap.quantizeFloat(getRange(), getView().getHeight(), time, (int)getView().getZoomFactor(4L));
    }

    /** The time at a pixel: the float mapping above, which quantizeFloat makes the inverse of timeToPixel(double). */
    public double pixelToTime(float pixel) {
        // The float argument selects the quantizeFloat overload; a double would resolve to
        // timeToPixel(double) instead.
        return timeToPixel(pixel);
    }

    public final CrossingSource getAxis() {
        return this.axis;
    }

    public final boolean isFlipped() {
        return this.flipped;
    }

    public final RangeParameter getRange() {
        return this.range;
    }

    public TimelineView getView() {
        return this.view;
    }
}
