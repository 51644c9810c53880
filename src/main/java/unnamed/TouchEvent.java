package unnamed;

/**
 * A gesture made with a finger on a touch screen: a press, a tap or the end of a swipe. Its
 * position is in the coordinates of the widget that got it.
 */
public class TouchEvent extends GestureEvent implements PositionedEvent {
	public TouchEvent() {
		super();
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[x=" + getX() + ",y=" + getY() + ",screenX=" + getScreenX()
				+ ",screenY=" + getScreenY() + ",modifiers=" + getModifiers() + ",time=" + getTime() + "]";
	}
}
