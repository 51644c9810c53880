package unnamed;

/**
 * Type singleton of DeviceValue: it answers an object seen as a DeviceValue, and fails when the object is not one.
 */
public class DeviceValueType extends CellWidget
{
  public static final DeviceValueType INSTANCE = new DeviceValueType();

  private DeviceValueType()
  {
    super("device_value", 0);
  }

  public Class getInstanceClass()
  {
    return DeviceValue.class;
  }

  public Object duplicate(Object object)
  {
    return DeviceValue.class.cast(object);
  }
}
