package unnamed;

public class AbstractDeviceCreator
{
}
