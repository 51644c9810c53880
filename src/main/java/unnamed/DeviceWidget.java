package unnamed;

/**
 * A widget of a device in the device chain.
 */
public interface DeviceWidget {
}
