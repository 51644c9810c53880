package unnamed;

public class DeviceNodeType
{
}
