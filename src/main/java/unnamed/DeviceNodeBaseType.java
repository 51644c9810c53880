package unnamed;

public class DeviceNodeBaseType
{
}
