package unnamed;

import com.drarovan.graphics.GraphicsContext;

/**
 * A drag that moves several cables at once to the widget under the pointer; while no widget is
 * under it, the cables are drawn from the drag's point.
 */
abstract class CableMoveMultiBase extends AbstractDragInteraction {
  final CableMoveController controller;
  protected boolean enabled = true;
  protected double fromX;
  protected double fromY;

  protected CableMoveMultiBase(CableMoveController controller) {
    this.controller = controller;
  }

  public abstract String getDescription();

  protected void onBegin() {
    controller.statusBar.setText(getDescription());
  }

  /** The widget under the pointer, or null. */
  protected abstract void setTarget(TrackWidget target);

  protected void updateModifiers(InputModifiers modifiers) {
  }

  protected void onEnd() {
    controller.repaint();
  }

  @Override
  protected void onMove(double x, double y) {
    super.onMove(x, y);
    fromX = x;
    fromY = y;
    controller.repaint();
  }

  protected void paint(GraphicsContext gc) {
  }
}
