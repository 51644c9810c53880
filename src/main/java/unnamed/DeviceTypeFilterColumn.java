package unnamed;

public class DeviceTypeFilterColumn
{
}
