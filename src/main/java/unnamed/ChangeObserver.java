package unnamed;

/**
 * Observer that is told of each change as one event.
 */
public interface ChangeObserver extends EventListener {
}
