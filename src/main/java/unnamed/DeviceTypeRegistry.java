package unnamed;

public class DeviceTypeRegistry
{
}
