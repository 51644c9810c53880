/*
 * Keeps the plug-in's state as plain fields that the setters store without checks. The device id,
 * which subclasses can also reach directly, and a secondary int each have a getter and a setter.
 * The secondary and device objects take event listeners through their setters.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The state of a VST2 plug-in that runs in a separate process.
 */
public class Vst2State extends Group
{
  protected int deviceId;
  private int secondaryInt;
  private Object secondaryObject;
  private Object deviceObject;

  public Vst2State()
  {
  }

  public int getDeviceId()
  {
    return deviceId;
  }

  public void setDeviceId(final int value)
  {
    deviceId = value;
  }

  public int getSecondaryInt()
  {
    return secondaryInt;
  }

  public void setSecondaryInt(final int value)
  {
    secondaryInt = value;
  }

  public void setSecondaryObject(final EventListener value)
  {
    secondaryObject = value;
  }

  public void setDeviceObject(final EventListener value)
  {
    deviceObject = value;
  }
}
