package unnamed;

public class DeviceContext
{
}
