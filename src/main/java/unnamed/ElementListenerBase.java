package unnamed;

/**
 * Marker type that ElementListener extends; it declares no members.
 */
public interface ElementListenerBase {
}
