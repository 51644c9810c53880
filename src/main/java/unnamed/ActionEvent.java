package unnamed;

import com.drarovan.base.geom.DoublePoint;

/**
 * A pointer action on a component: where it happened, with which button and modifiers.
 */
public class ActionEvent {
  private final DoublePoint point;
  private final MouseButton button;
  private final InputModifiers modifiers;

  public ActionEvent(DoublePoint point, MouseButton button, InputModifiers modifiers) {
    this.point = point;
    this.button = button;
    this.modifiers = modifiers;
  }

  public DoublePoint getPoint() {
    return point;
  }

  public MouseButton getButton() {
    return button;
  }

  public InputModifiers getModifiers() {
    return modifiers;
  }
}
