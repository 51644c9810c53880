package unnamed;

public class DeviceSaveException
{
}
