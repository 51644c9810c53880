package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceNode;

/**
 * Type singleton of DeviceNode: it answers an object seen as a DeviceNode, and fails when the object is not one.
 */
public class Brush
{
  public static final Brush INSTANCE = new Brush();

  private Brush()
  {
  }

  public Class getInstanceClass()
  {
    return DeviceNode.class;
  }

  public Object lookup(Object object)
  {
    return DeviceNode.class.cast(object);
  }
}
