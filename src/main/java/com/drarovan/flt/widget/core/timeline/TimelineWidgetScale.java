/*
 * Adapts the base timeline scale to a TimelineWidget2 owner. Zoom, pixel conversion, margins and
 * the minimum zoom all come from the owner, and the start and end come from it converted to ticks.
 * When zoom is frozen app-wide, the owner's current zoom is returned. setZoom caps the requested
 * zoom at the value that fits the start-to-end range between the margins. The clip range is taken
 * from the editor's current clip when that clip has a non-empty range.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoubleRange;

import unnamed.AppContext;
import unnamed.Assertions;
import unnamed.BaseTimelineScale;
import unnamed.Clip2;
import unnamed.CopyOptions;
import unnamed.RangedClip;
import unnamed.TimeBase;

class TimelineWidgetScale extends BaseTimelineScale {
    final TimelineWidget2 owner;

    TimelineWidgetScale(TimelineWidget2 owner) {
        this.owner = owner;
    }

    @Override
    public double getZoom(final long width) {
        // A frozen zoom ignores the width and reports the owner's current value.
        if (AppContext.getInstance().isZoomFrozen()) {
            return this.owner.getCurrentZoom();
        }
        return super.getZoom(width);
    }

    @Override
    public long clampScroll(final long value, final long low, final long high) {
        final long result = super.clampScroll(value, low, high);
        this.fromPixels(this.getStartPosition());
        return result;
    }

    private double computeZoomLimit(final long width) {
        assert (Assertions.check((width > 0)));
        final double range = this.getEndPosition() - this.getStartPosition();
        final double scaledRange = this.owner.convertLength(range);
        // Example: a scaled range of 1000, a width of 600 and a margin of 50 give a usable width
        // of 500 and a limit of 2.0, unless the minimum zoom is higher. The width and usableWidth
        // checks run only with assertions enabled.
        final long usableWidth = width - 2 * this.owner.getMargin();
        assert (Assertions.check((usableWidth > 0)));
        // Zoom at which the whole range fits between both margins, never below the minimum
        return Math.max(this.owner.getMinZoom(), scaledRange / usableWidth);
    }

    @Override
    public double getMinZoom() {
        return this.owner.getMinZoom();
    }

    @Override
    public void setZoom(final double zoom, final long width, final boolean flag) {
        // A request above the fit limit is lowered to it. Example: asking for 3.0 when the limit
        // is 2.0 sets 2.0.
        final double limitedZoom = Math.min(zoom, this.computeZoomLimit(width));
        this.owner.setZoom(limitedZoom);
    }

    @Override
    public double toPixels(final double value) {
        return this.owner.toPixels(value);
    }

    @Override
    public double fromPixels(final double value) {
        return this.owner.fromPixels(value);
    }

    @Override
    public double getStartPosition() {
        // The start is expressed in ticks, so computeZoomLimit measures the range in ticks.
        return this.owner.getTimeConverter().convertStart(this.owner.getStart(), TimeBase.TICK);
    }

    @Override
    public double getEndPosition() {
        return this.owner.getTimeConverter().convertEnd(this.owner.getEnd(), TimeBase.TICK);
    }

    @Override
    public DoubleRange getClipRange() {
        final Clip2 clip = this.owner.getEditor().getState().getClip();
        // CopyOptions is tested first, so a clip that is also a RangedClip uses this branch. A
        // null clip matches neither type.
        if (clip instanceof CopyOptions) {
            final CopyOptions options = (CopyOptions) clip;
            // An empty or reversed range, where start is not below end, yields null just like an
            // unmatched clip.
            if (options.getStart() < options.getEnd()) {
                return new DoubleRange(options.getStart(), options.getEnd());
            }
        } else if (clip instanceof RangedClip) {
            final RangedClip rangedClip = (RangedClip) clip;
            if (rangedClip.getStart() < rangedClip.getEnd()) {
                return new DoubleRange(rangedClip.getStart(), rangedClip.getEnd());
            }
        }
        return null;
    }

    @Override
    public int getLeftMargin() {
        // The left and right margins are the same owner value, which computeZoomLimit subtracts
        // twice.
        return this.owner.getMargin();
    }

    @Override
    public int getRightMargin() {
        return this.owner.getMargin();
    }

}
