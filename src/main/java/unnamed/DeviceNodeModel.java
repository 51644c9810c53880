package unnamed;

public interface DeviceNodeModel
{
}
