package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.geom.Point2D;

import java.util.EnumSet;
import java.util.Set;

/**
 * A step of a pointer gesture over a component: where the pointer is (in the component, on the
 * screen and in the window), how far it moved since the previous step, the buttons and modifiers
 * held and the device behind it. The press, drag and release of one gesture are its subclasses.
 */
public abstract class GestureEvent extends InputEvent implements MoveEvent, BoundsProvider, com.drarovan.ramona.core.Context2, DragSample {
    private final Component component;
    private final boolean touch;
    private final double windowX;
    private final double windowY;
    private final double dx;
    private final double dy;
    private final MouseButton button;
    private final int clickCount;
    private final boolean relative;
    private final boolean tablet;
    private final double pressure;
    private boolean capsLock;
    /** The event this one was forwarded from, or null when it came straight from the pointer. */
    private EventOrigin origin;

    /** A gesture of the windowing system not yet tied to a component, at the origin. */
    protected GestureEvent() {
        this(null, 0L, InputModifiers.NONE, false, MouseButtonSet.NONE, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
            null, 0, false, false, 0.0);
    }

    protected GestureEvent(Component component, long time, InputModifiers modifiers, boolean touch,
                           MouseButtonSet buttons, double x, double y, double screenX, double screenY,
                           double windowX, double windowY, double dx, double dy, MouseButton button,
                           int clickCount, boolean relative, boolean tablet, double pressure) {
        super(null, time, modifiers, false, buttons, x, y, screenX, screenY, dx, dy);
        this.component = component;
        this.touch = touch;
        this.windowX = windowX;
        this.windowY = windowY;
        this.dx = dx;
        this.dy = dy;
        this.button = button;
        this.clickCount = clickCount;
        this.relative = relative;
        this.tablet = tablet;
        this.pressure = pressure;
    }

    /** The component the gesture happens over; positions are relative to it. */
    public Component getComponent() {
        return component;
    }

    public Component getSource() {
        return component;
    }

    public Component getTarget() {
        return component;
    }

    /** The modifiers that decide snapping: a held snap-bypass modifier makes positions free. */
    public InputModifiers getSnapping() {
        return modifiers;
    }

    public boolean isAltPressed() {
        return modifiers != null && modifiers.isAltDown();
    }

    public boolean isTouch() {
        return touch;
    }

    public boolean isTablet() {
        return tablet;
    }

    public double getPressure() {
        return pressure;
    }

    /** The device behind the pointer: a pen on a tablet, a finger, or null for a mouse. */
    public PointerType4 getPointerType() {
        if (tablet) {
            return PointerType4.PEN;
        }
        return touch ? PointerType4.TOUCH : null;
    }

    /** The pen tips reported with the event; a pressed secondary button is the pen's barrel. */
    public Set<PenTipType> getTipTypes() {
        final Set<PenTipType> tips = EnumSet.noneOf(PenTipType.class);
        if (tablet && buttons != null && buttons.contains(MouseButton.MENU)) {
            tips.add(PenTipType.BARREL);
        }
        return tips;
    }

    public MouseButtonSet getButtonState() {
        return buttons;
    }

    /** The button that started the gesture. */
    public MouseButton getButton() {
        return button;
    }

    public int getClickCount() {
        return clickCount;
    }

    /** Whether the gesture is the second click of a double click (or a later one). */
    public boolean isDoubleClick() {
        return clickCount >= 2;
    }

    public double getViewX() {
        return getX();
    }

    /** The position across the lanes (rows): the y coordinate, as getViewX is the x. */
    public double getLane() {
        return getY();
    }

    /** The position along the time axis: the x coordinate, or the movement for relative input. */
    public double getAbsolute() {
        return getX();
    }

    @Override
    public Point2D getPosition() {
        return new Point2D(getX(), getY());
    }

    public Point2D getPoint() {
        return getPosition();
    }

    /** The coordinate along the axis. */
    public double getValue(Orientation axis) {
        return axis.isHorizontal() ? getX() : getY();
    }

    public double getScreenX() {
        return xOnScreen;
    }

    public double getScreenY() {
        return yOnScreen;
    }

    /** Gestures are widget input; the windowing system's kinds override this. */
    @Override
    public int getEventType() {
        return PointerEvent.DEFAULT_TYPE;
    }

    /** The event this one was forwarded from, or null when it came straight from the pointer. */
    public EventOrigin getOrigin() {
        return origin;
    }

    public boolean isCapsLock() {
        return capsLock;
    }

    public void setCapsLock(boolean capsLock) {
        this.capsLock = capsLock;
    }

    public MouseButtonSet getMouseButtons() {
        return buttons;
    }

    public double getWindowX() {
        return windowX;
    }

    public double getWindowY() {
        return windowY;
    }

    /** The movement since the previous step of the gesture. */
    public double getDx() {
        return dx;
    }

    public double getDy() {
        return dy;
    }

    public double getDeltaX() {
        return dx;
    }

    public double getDeltaY() {
        return dy;
    }

    public double getMovementX() {
        return dx;
    }

    public double getMovementY() {
        return dy;
    }

    /** The movement along the axis. */
    public double getDelta(Orientation axis) {
        return axis.isHorizontal() ? dx : dy;
    }

    /** The vertical movement, up being positive. */
    public double getDelta() {
        return -dy;
    }

    /** Whether the pointer reports movements rather than positions (a locked pointer). */
    public boolean isRelative() {
        return relative;
    }

    public boolean isAbsolute() {
        return !relative;
    }

    /** The bounds of the component the gesture happens over, in its own coordinates (as the position). */
    @Override
    public DoubleRectangle getBounds() {
        if (component == null) {
            return new DoubleRectangle(0.0, 0.0, 0.0, 0.0);
        }
        return new DoubleRectangle(0.0, 0.0, component.getWidth(), component.getHeight());
    }

    /** The pointer's offset along the view, taken as a hit position: its x (getViewX). */
    public double getOffset() {
        return getViewX();
    }
}
