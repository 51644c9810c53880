package unnamed;

/**
 * A step of a pointer gesture with a button held. An interaction that limits the movement sets
 * the adjusted position, which {@link #getX()} and {@link #getY()} report from then on.
 */
public class DragEvent extends GestureEvent implements MouseMoved, DragUpdateEvent, MoveEvent, PointerDragEvent {
    private double adjustedX;
    private double adjustedY;
    private boolean adjusted;
    private double adjustedDx;
    private double adjustedDy;
    private boolean deltasAdjusted;

    public DragEvent(Component component, long time, InputModifiers modifiers, boolean touch,
                     MouseButtonSet buttons, double x, double y, double screenX, double screenY,
                     double windowX, double windowY, double dx, double dy, boolean relative,
                     boolean tablet, double pressure) {
        super(component, time, modifiers, touch, buttons, x, y, screenX, screenY, windowX, windowY, dx, dy,
            MouseButton.SELECTION, 0, relative, tablet, pressure);
    }

    /** The vertical movement as a value change, up being positive. */
    @Override
    public double getDeltaValue() {
        return -getDeltaY();
    }

    public void setAdjustedPosition(double x, double y) {
        adjustedX = x;
        adjustedY = y;
        adjusted = true;
    }

    /** Sets the adjusted position and the movement that led to it, which getDx and getDy report. */
    public void setAdjustedPosition(double x, double y, double dx, double dy) {
        setAdjustedPosition(x, y);
        adjustedDx = dx;
        adjustedDy = dy;
        deltasAdjusted = true;
    }

    @Override
    public double getDx() {
        return deltasAdjusted ? adjustedDx : super.getDx();
    }

    @Override
    public double getDy() {
        return deltasAdjusted ? adjustedDy : super.getDy();
    }

    @Override
    public double getDeltaX() {
        return getDx();
    }

    @Override
    public double getDeltaY() {
        return getDy();
    }

    @Override
    public double getX() {
        return adjusted ? adjustedX : super.getX();
    }

    @Override
    public double getY() {
        return adjusted ? adjustedY : super.getY();
    }

    @Override
    public com.drarovan.base.geom.Point2D getPosition() {
        return new com.drarovan.base.geom.Point2D(getX(), getY());
    }
}
