package unnamed;

/**
 * A component that is also a node of the model's widget tree; update shows its model's current
 * state again.
 */
public abstract class WidgetNode extends com.drarovan.flt.widget.core.timeline.EditorState {
  protected WidgetNode() {
  }

  /** Lays the node out again for its model's current state and repaints it. */
  public void update() {
    repaint();
  }

  public WidgetNode copyAsWidgetNode() {
    return this;
  }
}
