package unnamed;

public class DeviceIds
{
}
