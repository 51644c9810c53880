package unnamed;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongRectangle;

/**
 * Converts positions between components of one tree, through the bounds of the components
 * between them.
 */
public final class ComponentGeometry {
  private ComponentGeometry() {
  }

  /** The point, given in the component's space, in the space of its ancestor. */
  public static LongPoint convertPoint(Component component, LongPoint point, Component ancestor) {
    long x = point.getX();
    long y = point.getY();
    for (Component c = component; c != null && c != ancestor; c = c.getParent()) {
      final LongRectangle bounds = c.getBounds();
      x += bounds.getX();
      y += bounds.getY();
    }
    return new LongPoint(x, y);
  }

  /** The component's bounds in the space of its ancestor. */
  public static LongRectangle getBounds(Component component, Component ancestor) {
    final LongPoint origin = convertPoint(component, new LongPoint(0, 0), ancestor);
    return new LongRectangle(origin.getX(), origin.getY(), component.getWidth(), component.getHeight());
  }
}
