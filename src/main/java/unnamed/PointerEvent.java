/*
 * Pointer input event that adds a pointer type, an event type and a contact rectangle in screen
 * coordinates to the position, modifier and button data passed to InputEvent. The display is
 * captured from the parent during construction and also backs getSlop. Pen tip types start as an
 * empty set and may be set only on pen events.
 */
package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.TopLevelWindowHandle;

import java.util.EnumSet;

public abstract class PointerEvent extends InputEvent {
	private Display display;

  public PointerEvent(
      TopLevelWindowHandle windowHandle,
      long time,
      PointerType4 type,
      InputModifiers modifiers,
      boolean synthesized,
      MouseButtonSet mouseButtons,
      double x,
      double y,
      double xOnScreen,
      double yOnScreen,
      double deltaWheelX,
      double deltaWheelY,
      int eventType,
      DoubleRectangle rect) {
    super(
        windowHandle,
        time,
        modifiers,
        synthesized,
        mouseButtons,
        x,
        y,
        xOnScreen,
        yOnScreen,
        deltaWheelX,
        deltaWheelY);
    // The contact rectangle is in screen coordinates and must contain the screen point; this is
    // checked only when assertions are enabled.
    assert Assertions.verify(rect.contains(xOnScreen, yOnScreen));
    this.pointerType = type;
    this.eventType = eventType;
    this.contactArea = rect;
    // Captured once, so getDisplay keeps returning the display the parent reported during
    // construction.
    this.display = super.getDisplay();
  }

	/**
	 * Returns the stored display, the one of the event's window.
	 */
	@Override
	public Display getDisplay() {
		return display;
	}

  @Override
  public int getEventType() {
    return eventType;
  }

  public PointerType4 getPointerType() {
    return pointerType;
  }

  public DoubleRectangle getContactArea() {
    return contactArea;
  }

  /** The width of the contact area. */
  public double getSpanX() {
    return contactArea.getWidth();
  }

  public double getSpanY() {
    return contactArea.getHeight();
  }

  /** The factor that scales the movement a tap allows: the scale of the event's display. */
  public DoubleSource getSlop() {
    // The lambda reads the display scale each time it is evaluated, not when getSlop is called.
    return () -> display.getScale();
  }

  public void setPressure(double pressure) {
    this.pressure = pressure;
  }

  public void setPrimary(boolean primary) {
    this.primary = primary;
  }

  public EnumSet getTipTypes() {
    return tipTypes;
  }

  public void setTipTypes(EnumSet types) {
    // Tip types apply only to pen events; this is checked only when assertions are enabled.
    assert Assertions.verify(pointerType == PointerType4.PEN);
    this.tipTypes = types;
  }

  private final int eventType;
  private final DoubleRectangle contactArea;
  private final PointerType4 pointerType;
  private EnumSet tipTypes;
  private double pressure;
  private boolean primary;

  public static int DEFAULT_TYPE = -1;

  {
    // The instance initializer runs before the constructor body, so every new event starts with an
    // empty, non-null set of pen tip types.
    this.tipTypes = EnumSet.noneOf(PenTipType.class);
  }
}
