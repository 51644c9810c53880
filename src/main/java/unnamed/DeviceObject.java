package unnamed;

public class DeviceObject
{
}
