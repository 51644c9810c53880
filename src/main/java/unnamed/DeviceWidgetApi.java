package unnamed;

/**
 * What device widgets offer: their type and copies of themselves.
 */
public interface DeviceWidgetApi {
}
