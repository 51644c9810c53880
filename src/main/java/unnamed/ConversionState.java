package unnamed;

/**
 * The state of a conversion between two devices, applied once the devices are mapped.
 */
public interface ConversionState extends TargetDeviceState {
}
