package unnamed;

/**
 * A tool event made from a pointer input: the component it reaches, the time, the keys and
 * buttons held, where the pointer is (on the component, the screen and the window), how far it
 * moved, and whether it comes from touch or a tablet pen with its pressure.
 */
public abstract class PointerToolEvent extends ToolEvent {
  private final long time;
  private final InputModifiers modifiers;
  private final boolean touch;
  private final MouseButtonSet buttons;
  private final double x;
  private final double y;
  private final double screenX;
  private final double screenY;
  private final double windowX;
  private final double windowY;
  private final double dx;
  private final double dy;
  private final boolean relative;
  private final boolean tablet;
  private final double pressure;

  protected PointerToolEvent(Component component, long time, InputModifiers modifiers,
      boolean touch, MouseButtonSet buttons, double x, double y, double screenX, double screenY,
      double windowX, double windowY, double dx, double dy, boolean relative, boolean tablet,
      double pressure) {
    super(component);
    this.time = time;
    this.modifiers = modifiers;
    this.touch = touch;
    this.buttons = buttons;
    this.x = x;
    this.y = y;
    this.screenX = screenX;
    this.screenY = screenY;
    this.windowX = windowX;
    this.windowY = windowY;
    this.dx = dx;
    this.dy = dy;
    this.relative = relative;
    this.tablet = tablet;
    this.pressure = pressure;
  }

  public Component getComponent() {
    return (Component) getSource();
  }

  public long getTime() {
    return time;
  }

  public InputModifiers getModifiers() {
    return modifiers;
  }

  public boolean isTouch() {
    return touch;
  }

  public MouseButtonSet getButtons() {
    return buttons;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getScreenX() {
    return screenX;
  }

  public double getScreenY() {
    return screenY;
  }

  public double getWindowX() {
    return windowX;
  }

  public double getWindowY() {
    return windowY;
  }

  public double getDeltaX() {
    return dx;
  }

  public double getDeltaY() {
    return dy;
  }

  /** Whether the deltas are relative moves rather than absolute positions. */
  public boolean isRelative() {
    return relative;
  }

  public boolean isTablet() {
    return tablet;
  }

  public double getPressure() {
    return pressure;
  }
}
