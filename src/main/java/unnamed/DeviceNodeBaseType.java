package unnamed;

/**
 * The descriptor of device nodes.
 */
public interface DeviceNodeBaseType
{
}
