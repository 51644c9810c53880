package unnamed;

/**
 * Repaints a device panel when the root of its content changes.
 */
public class PanelRootListener implements EventListener {
  private final DevicePanel panel;

  public PanelRootListener(final DevicePanel panel) {
    this.panel = panel;
  }

  @Override
  public void eventOccurred(final Object event) {
    panel.repaint();
  }
}
