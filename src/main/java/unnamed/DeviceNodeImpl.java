package unnamed;

public class DeviceNodeImpl
{
}
