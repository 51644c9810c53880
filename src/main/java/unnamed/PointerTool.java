/*
 * Routes each pointer event to one of two subclass hooks: dispatch asks accepts whether the
 * component takes the event, then passes every argument unchanged to either dispatchAccepted or
 * dispatchRejected. Subclasses decide acceptance and what each path does, and the class itself
 * holds no state.
 */
package unnamed;

/**
 * A tool that hands pointer events to components: those it accepts get them as accepted events,
 * the others as rejected ones.
 */
public abstract class PointerTool {
  /**
   * Called once per dispatch, before either hook runs; its answer alone picks the path.
   */
  protected abstract boolean accepts(Component component);

  protected abstract void dispatchAccepted(Component component, long time, InputModifiers modifiers,
      boolean touch, MouseButtonSet buttons, double x, double y, double screenX, double screenY,
      double windowX, double windowY, double dx, double dy, boolean relative, boolean tablet,
      double pressure);

  /**
   * Gets the same arguments in the same order as the accepted hook, so both hooks see identical
   * event data.
   */
  protected abstract void dispatchRejected(Component component, long time, InputModifiers modifiers,
      boolean touch, MouseButtonSet buttons, double x, double y, double screenX, double screenY,
      double windowX, double windowY, double dx, double dy, boolean relative, boolean tablet,
      double pressure);

  /** Hands a pointer event to the component. */
  public void dispatch(Component component, long time, InputModifiers modifiers, boolean touch,
      MouseButtonSet buttons, double x, double y, double screenX, double screenY, double windowX,
      double windowY, double dx, double dy, boolean relative, boolean tablet, double pressure) {
    if (accepts(component)) {
      dispatchAccepted(component, time, modifiers, touch, buttons, x, y, screenX, screenY, windowX,
          windowY, dx, dy, relative, tablet, pressure);
    } else {
      dispatchRejected(component, time, modifiers, touch, buttons, x, y, screenX, screenY, windowX,
          windowY, dx, dy, relative, tablet, pressure);
    }
  }
}
