package unnamed;

/**
 * Marker type that DeviceListener and GridListener extend; it declares no members.
 */
public interface Listener {
}
