package unnamed;

import com.drarovan.base.geom.Orientation;

/**
 * Component that owns a scrollable, zoomable view: the visible range and a position ramp for
 * each axis.
 */
public abstract class ViewController extends Component {
    public abstract PositionRamp getRamp(Orientation axis);

    public abstract double getViewStart();

    public abstract double getViewEnd();

    public abstract double getViewLength();

    /** The distance one scroll step moves the view by when eased: a tenth of the visible length. */
    public double getStepSize() {
        return getViewLength() / 10.0;
    }

    /** The view distance that pixels on screen cover: the visible length spread over the width. */
    public long pixelsToTicks(int pixels) {
        final long width = getWidth();
        return width > 0 ? Math.round(pixels * getViewLength() / width) : pixels;
    }
}
