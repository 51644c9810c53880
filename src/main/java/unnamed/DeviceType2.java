package unnamed;

public class DeviceType2
{
}
