/*
 * Gesture event for a pinch. It reports the default pointer event type and exposes a scale value
 * alongside the inherited position, modifier and button getters.
 */
package unnamed;

public class PinchGestureEvent extends GestureEvent {
  @Override
  public int getEventType() {
    return PointerEvent.DEFAULT_TYPE;
  }

  public double getScale() {
    return scale;
  }

  @Override
  public String toString() {
    // In the debug text, the scale appears after the label steps.
    return "PinchGestureEvent[x="
        + getX()
        + ",y="
        + getY()
        + ",screenX="
        + getScreenX()
        + ",screenY="
        + getScreenY()
        + ",deltaX="
        + getDeltaX()
        + ", deltaY="
        + getDeltaY()
        + ",modifiers="
        + getModifiers()
        + ", capsLock="
        + isCapsLock()
        + ", mouseButtons="
        + getMouseButtons()
        + ",time="
        + getTime()
        + ",steps="
        + scale
        + "]";
  }

  private double scale;
}
