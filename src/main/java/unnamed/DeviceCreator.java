package unnamed;

public class DeviceCreator
{
}
