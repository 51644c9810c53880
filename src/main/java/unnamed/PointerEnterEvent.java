/*
 * Holds the fixed position where the pointer entered a component, set once and read through two
 * getters.
 */
package unnamed;

/**
 * The pointer entered a component.
 */
public class PointerEnterEvent {
  private final double x;
  private final double y;

  public PointerEnterEvent(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }
}
