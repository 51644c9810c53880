package unnamed;

/**
 * Base of the control devices (such as MIDI controllers): set up after they are created.
 */
public abstract class ControlDeviceBase {
  private boolean initialized;

  /** Finishes setting the device up. */
  protected void afterCreate() {
    initialized = true;
  }

  public boolean isInitialized() {
    return initialized;
  }
}
