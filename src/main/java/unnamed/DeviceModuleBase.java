package unnamed;

public class DeviceModuleBase
{
}
