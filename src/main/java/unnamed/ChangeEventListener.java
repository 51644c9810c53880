package unnamed;

/**
 * Told when an item changes.
 */
public interface ChangeEventListener extends EventListener {
}
