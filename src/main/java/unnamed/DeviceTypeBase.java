package unnamed;

public class DeviceTypeBase
{
}
