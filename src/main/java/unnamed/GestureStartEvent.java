package unnamed;

/**
 * The press that starts a pointer gesture.
 */
public class GestureStartEvent extends GestureEvent implements PressEvent, MousePressed, DragStartEvent, NallEvent {
    public GestureStartEvent(Component component, long time, InputModifiers modifiers, boolean touch,
                             MouseButtonSet buttons, double x, double y, double screenX, double screenY,
                             double windowX, double windowY, double dx, double dy, MouseButton button,
                             int clickCount, boolean relative, boolean tablet, double pressure) {
        super(component, time, modifiers, touch, buttons, x, y, screenX, screenY, windowX, windowY, dx, dy,
            button, clickCount, relative, tablet, pressure);
    }

    /**
     * The press of the button at x, y of the component, now, for a hook that reads a gesture where
     * the input hands on only the press's values.
     */
    public static GestureStartEvent pressedAt(Component component, MouseButton button, double x, double y,
                                              InputModifiers modifiers, int clickCount) {
        return new GestureStartEvent(component, System.currentTimeMillis(), modifiers, false,
            MouseButtonSet.fromBits(MouseButtonSet.buttonBit(button)), x, y, x, y, x, y, 0, 0, button, clickCount, false,
            false, 1.0);
    }

    /** The pointer that pressed: the button's number, the same for each event of the gesture. */
    @Override
    public int getPointerId() {
        return getButton() != null ? getButton().ordinal() : 0;
    }
}
