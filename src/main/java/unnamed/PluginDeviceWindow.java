package unnamed;

/**
 * The view of a plug-in device's window inside its device panel.
 */
public abstract class PluginDeviceWindow extends DeviceWindowView {
  /** The device the window shows. */
  public abstract TrackContainer getDevice();

  /** Shows the device's current state again. */
  public abstract void refresh();

  private boolean visible = true;

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }
}
