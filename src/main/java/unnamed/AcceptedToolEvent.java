package unnamed;

/**
 * A tool's pointer event for a component that takes tool events.
 */
public class AcceptedToolEvent extends PointerToolEvent {

  public AcceptedToolEvent(Component component, long time, InputModifiers modifiers, boolean touch,
      MouseButtonSet buttons, double x, double y, double screenX, double screenY, double windowX,
      double windowY, double dx, double dy, boolean relative, boolean tablet, double pressure) {
    super(component, time, modifiers, touch, buttons, x, y, screenX, screenY, windowX, windowY, dx,
        dy, relative, tablet, pressure);
  }
}
