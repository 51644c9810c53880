package unnamed;

/**
 * The device model of an {@link AbstractDeviceBase3}, wrapped through {@link DeviceModelType}: a continuous parameter
 * that is also the value holder and runtime view asDevice hands out. (DeviceCore is the modulatable device core.)
 */
public abstract class DeviceParameterCore
    extends AbstractDeviceBase3
    implements ValueHolder, RuntimeView
{
    protected DeviceParameterCore()
    {
    }
}
