package unnamed;

import com.drarovan.base.geom.Orientation;

/**
 * A scroll made from a wheel event: the amounts to move along each axis, in the given unit. The
 * pointer state of the wheel event is passed in as well; the handlers read only the amounts.
 */
public class ScaledEvent {
    private final double deltaX;
    private final double deltaY;
    private final int delta;
    private final ScrollUnit unit;
    private final InputModifiers modifiers;

    public ScaledEvent(Component component, long time, InputModifiers modifiers, boolean touch, MouseButtonSet buttons,
            double x, double y, double screenX, double screenY, double windowX, double windowY,
            double deltaX, double deltaY, int delta, ScrollUnit unit, Orientation orientation) {
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.delta = delta;
        this.unit = unit;
        this.modifiers = modifiers;
    }

    /**
     * The whole amount along the main orientation of the scroll.
     */
    public int getDelta() {
        return delta;
    }

    public double getDelta(Orientation axis) {
        return axis.isHorizontal() ? deltaX : deltaY;
    }

    public ScrollUnit getUnit() {
        return unit;
    }

    /** The modifier keys held during the scroll. */
    public InputModifiers getModifiers() {
        return modifiers;
    }
}
