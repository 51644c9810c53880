package unnamed;

/**
 * Common root of the device host views.
 */
public interface DeviceHostBase
{
}
