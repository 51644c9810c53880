package unnamed;

/**
 * A drag that moves the cable of one port: it begins on a widget, follows the modifiers while it
 * runs and ends when released.
 */
abstract class CableMoveBase extends AbstractDragInteraction {
  final CableMoveController controller;
  final TrackWidget sourceTarget;
  final Object data;
  private boolean running;

  protected CableMoveBase(CableMoveController controller, TrackWidget sourceTarget, Object data) {
    this.controller = controller;
    this.sourceTarget = sourceTarget;
    this.data = data;
  }

  /** What the drag does, for the status bar and hints. */
  public abstract String getDescription();

  protected void onBegin() {
    running = true;
    controller.statusBar.setText(getDescription());
  }

  protected void updateModifiers(InputModifiers modifiers) {
  }

  protected void onEnd() {
    running = false;
  }

  public boolean isRunning() {
    return running;
  }

  /** Hears the tool events that reach the drag while it runs. */
  public void onEvent(ToolEvent event) {
  }
}
