package unnamed;

/**
 * Marker type that DeviceListener3 extends; it declares no members.
 */
public interface DeviceListenerBase {
}
