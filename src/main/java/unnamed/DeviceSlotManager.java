package unnamed;

public class DeviceSlotManager
{
}
