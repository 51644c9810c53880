package unnamed;

/**
 * Marker type that DocumentObserver extends; it declares no members.
 */
public interface StateObserver {
}
