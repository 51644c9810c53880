package unnamed;

/**
 * Marker type that ListenerHolder extends; it declares no members.
 */
public interface ListenerContainer {
}
