package unnamed;

/**
 * A listener to a value; the event is a pair of the new and the old value.
 */
@FunctionalInterface
public interface ValueChangedListener extends EventListener {
}
