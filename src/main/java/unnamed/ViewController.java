package unnamed;

import com.drarovan.base.geom.Orientation;

/**
 * A component that owns a scrollable, zoomable view: the visible range and a position ramp for
 * each axis.
 */
public interface ViewController {
    PositionRamp getRamp(Orientation axis);

    double getViewStart();

    double getViewEnd();

    double getViewLength();

    /** The component's extent across and along its axes, in pixels. */
    long getWidth();

    long getHeight();

    /** The controller as the component it is. */
    Component asComponent();

    /** The distance one scroll step moves the view by when eased: a tenth of the visible length. */
    default double getStepSize() {
        return getViewLength() / 10.0;
    }

    /** The view distance that pixels on screen cover: the visible length spread over the width. */
    default long pixelsToTicks(int pixels) {
        final long width = getWidth();
        return width > 0 ? Math.round(pixels * getViewLength() / width) : pixels;
    }
}
