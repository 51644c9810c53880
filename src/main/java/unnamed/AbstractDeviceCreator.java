package unnamed;

import com.drarovan.flt.document.core.master.device.MasterDevice;
import com.drarovan.ramona.core.Group;

/**
 * Base of the device creators: it is set up from a device context or from an existing device and
 * a preset, and then completed, after which its content is the device to create.
 */
public abstract class AbstractDeviceCreator implements DeviceCreator
{
  private Group device;
  private PresetRef preset;
  private DeviceContext context;
  private boolean complete;

  protected AbstractDeviceCreator()
  {
  }

  protected void setupFromDevice(final MasterDevice device, final PresetRef preset)
  {
    assert device != null;
    this.device = device;
    this.preset = preset;
  }

  protected void setupFromContext(final DeviceContext context)
  {
    assert context != null;
    this.context = context;
    this.device = context.getDevice();
  }

  /** Hook run at the end of set-up; a plain creator has nothing to add. */
  protected void postInit()
  {
  }

  public void complete()
  {
    assert !complete;
    assert device != null;
    complete = true;
  }

  @Override
  public Group getContent()
  {
    assert complete;
    return device;
  }
}
