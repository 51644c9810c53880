package unnamed;

public class DeviceNodeBase
{
}
