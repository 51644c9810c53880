package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.windowing_system.TopLevelWindowHandle;

import java.util.EnumSet;

/**
 * A pointer input from a mouse, pen or touch, with a contact area and an event type.
 */
public abstract class PointerEvent extends InputEvent {
  public PointerEvent(
      TopLevelWindowHandle windowHandle,
      long time,
      PointerType type,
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
    // The screen position must lie inside the contact rectangle; a null rect throws here.
    assert Assertions.verify(rect.contains(xOnScreen, yOnScreen));
    this.pointerType = type;
    this.eventType = eventType;
    this.contactArea = rect;
  }

  @Override
  public int getEventType() {
    return eventType;
  }

  public PointerType getPointerType() {
    return pointerType;
  }

  public DoubleRectangle getContactArea() {
    return contactArea;
  }

  public EnumSet getTipTypes() {
    return tipTypes;
  }

  public void setTipTypes(EnumSet types) {
    // Tip types are meant only for pens, so other pointer types keep an empty set.
    assert Assertions.verify(pointerType == PointerType.PEN);
    this.tipTypes = types;
  }

  private final int eventType;
  private final DoubleRectangle contactArea;
  private final PointerType pointerType;
  private EnumSet tipTypes;

  /**
   * This is not final, so any code can change the default for every later event.
   */
  public static int DEFAULT_TYPE = -1;

  {
    // Each event starts with its own empty tip set of PenTipType.
    this.tipTypes = EnumSet.noneOf(PenTipType.class);
  }
}
