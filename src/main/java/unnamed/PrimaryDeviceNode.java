package unnamed;

public class PrimaryDeviceNode
{
}
