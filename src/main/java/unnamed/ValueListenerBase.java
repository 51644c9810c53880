package unnamed;

/**
 * Marker type that ValueListener3 extends; it declares no members.
 */
public interface ValueListenerBase {
}
