/*
 * Gesture event for a gesture's start; it adds only a toString listing position, screen position,
 * deltas, modifiers, caps lock, buttons and time.
 */
package unnamed;

public class BeginGestureEvent extends GestureEvent {
	public BeginGestureEvent() {
		super();
	}

	@Override
	public String toString() {
		return "BeginGestureEvent[" + "x=" + getX() + ",y=" + getY() + ",screenX=" + getScreenX() + ",screenY="
				+ getScreenY() + ",deltaX=" + getDeltaX() + ", deltaY=" + getDeltaY() + ",modifiers=" + getModifiers()
				+ ", capsLock=" + isCapsLock() + ", mouseButtons=" + getMouseButtons() + ",time=" + getTime() + "]";
	}
}
