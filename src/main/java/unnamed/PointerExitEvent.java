/*
 * Holds the fixed position where the pointer left a component; both coordinates are set once.
 */
package unnamed;

/**
 * The pointer left a component.
 */
public class PointerExitEvent {
  private final double x;
  private final double y;

  public PointerExitEvent(double x, double y) {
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
