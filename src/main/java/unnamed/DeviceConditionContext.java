package unnamed;

/**
 * The context of a condition that is evaluated for one device: the device's description.
 */
public interface DeviceConditionContext {

    DeviceInfo getDeviceInfo();
}
