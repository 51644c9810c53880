package unnamed;

import com.drarovan.base.geom.DoublePoint;

/**
 * A double click on a component: where it happened in the component and on the screen.
 */
public class MouseDoubleClickEvent {
  private final DoublePoint localPosition;
  private final DoublePoint screenPosition;

  public MouseDoubleClickEvent(DoublePoint localPosition, DoublePoint screenPosition) {
    this.localPosition = localPosition;
    this.screenPosition = screenPosition;
  }

  public DoublePoint getLocalPosition() {
    return localPosition;
  }

  public DoublePoint getScreenPosition() {
    return screenPosition;
  }
}
