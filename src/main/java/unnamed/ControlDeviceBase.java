package unnamed;

/**
 * Base of the control devices (such as MIDI controllers): set up after they are created.
 */
public abstract class ControlDeviceBase {
  private boolean initialized;
  /** The zone group the device controls, the source it listens to, and its value range. */
  private MultisampleZoneGroup parent;
  private Object source;
  private int minimum;
  private int maximum;
  private int value;

  /** Takes the group the device controls, the source it reads (null for any) and its value range. */
  protected void init(final MultisampleZoneGroup parent, final Object source, final int minimum, final int maximum) {
    this.parent = parent;
    this.source = source;
    this.minimum = minimum;
    this.maximum = maximum;
  }

  /** Sets the control to the start of its range. */
  protected void initControls() {
    value = minimum;
  }

  /** Finishes setting the device up. */
  protected void afterCreate() {
    initialized = true;
  }

  public boolean isInitialized() {
    return initialized;
  }
}
