package unnamed;

/**
 * A record read from a block of bytes, starting at an offset; parsing checks that the record lies
 * within the block.
 */
public abstract class BinaryRecord extends com.drarovan.ramona.core.Group
{
  private byte[] data;
  private int offset;
  private boolean valid;

  protected BinaryRecord()
  {
  }

  protected void load(final byte[] data)
  {
    this.data = data;
    valid = false;
  }

  protected void setOffset(final int offset)
  {
    this.offset = offset;
  }

  /** Checks the record: the data must be loaded and the offset must lie within it. */
  public void parse()
  {
    valid = data != null && offset >= 0 && offset <= data.length;
  }

  public boolean isValid()
  {
    return valid;
  }

  // The browsing-session state that DeviceBrowsingState keeps in its entity (ModulatorDeserializer):
  // the mask of the device types shown, the parameter the mask follows and the most devices offered.

  int deviceTypesMask;
  private int maxDeviceCount;
  private AssignableParameter deviceTypesRef;

  public int getDeviceTypesMask()
  {
    return deviceTypesMask;
  }

  /** The most devices the session offers; 0 when it sets no limit. */
  public int getMaxDeviceCount()
  {
    return maxDeviceCount;
  }

  /** Sets the mask as an edit: the change is recorded for undo. */
  public void setDeviceTypesMask(final int value)
  {
    final com.drarovan.ramona.core.ChangeRecorder recorder = com.drarovan.ramona.core.ChangeRecorder.forObject(this);
    if (recorder != null)
      recorder.record(new com.drarovan.ramona.core.Reference(this, "device_types"), Integer.valueOf(value));
    setDeviceTypesMaskRaw(value);
    if (recorder != null)
      recorder.commit();
  }

  /** Sets the mask without recording it. */
  public void setDeviceTypesMaskRaw(final int value)
  {
    deviceTypesMask = value;
  }

  /** Points the mask at the parameter as an edit, recorded for undo. */
  public void setDeviceTypesRef(final AssignableParameter parameter)
  {
    final com.drarovan.ramona.core.ChangeRecorder recorder = com.drarovan.ramona.core.ChangeRecorder.forObject(this);
    if (recorder != null)
      recorder.record(new com.drarovan.ramona.core.Reference(this, "device_types"), parameter);
    setDeviceTypesRefValue(parameter);
    if (recorder != null)
      recorder.commit();
  }

  /** Points the mask at the parameter without recording it. */
  public void setDeviceTypesRefValue(final AssignableParameter parameter)
  {
    deviceTypesRef = parameter;
  }
}
