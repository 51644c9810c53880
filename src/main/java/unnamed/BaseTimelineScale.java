package unnamed;

import com.drarovan.base.geom.DoubleRange;

/**
 * Horizontal scale of a timeline: zoom, scroll and the mapping between positions and pixels.
 */
public abstract class BaseTimelineScale {

    /** The zoom (positions a pixel) at which the range between the margins fills the width, not below the minimum. */
    public double getZoom(long width) {
        final long usable = width - getLeftMargin() - getRightMargin();
        if (usable <= 0) {
            return getMinZoom();
        }
        return Math.max(getMinZoom(), (getEndPosition() - getStartPosition()) / usable);
    }

    /** The scroll value kept between low and high. */
    public long clampScroll(long value, long low, long high) {
        return Math.max(low, Math.min(value, high));
    }

    public abstract double getMinZoom();

    public abstract void setZoom(double zoom, long width, boolean flag);

    public abstract double toPixels(double value);

    public abstract double fromPixels(double value);

    public abstract double getStartPosition();

    public abstract double getEndPosition();

    public abstract DoubleRange getClipRange();

    public abstract int getLeftMargin();

    public abstract int getRightMargin();
}
