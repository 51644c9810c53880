package unnamed;

/**
 * Hears that a value changed; the event carries the old and the new value.
 */
@FunctionalInterface
public interface ValueChangeListener extends EventListener {
}
