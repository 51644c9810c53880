package unnamed;

public class DeviceConnectorContent
{
}
