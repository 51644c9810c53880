package unnamed;

/**
 * An item whose routing a notifier updates (a track or device whose inputs and outputs changed).
 */
public interface RoutableItem {
}
