package unnamed;

/**
 * Marker for the listeners of editor events.
 */
public interface EventListenerBase {
}
