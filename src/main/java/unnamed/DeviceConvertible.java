package unnamed;

/**
 * A device that can be converted into another kind of device.
 */
public interface DeviceConvertible {

    /** Adds an entry to the menu for each conversion of the device. */
    void addConversionActions(ConversionMenu menu);
}
