package unnamed;

/**
 * A value whose changes can be observed through event listeners. Implementers read their value
 * through their own typed getters.
 */
public interface ListenerSource {

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    /**
     * Sources that take listeners are observable unless they say otherwise.
     */
    default boolean isObservable() {
        return true;
    }

    // The listener kinds of the sources that tell value and event changes apart; a source with one
    // kind of change tells both to the same listeners.

    default void addValueListener(EventListener listener) {
        addListener(listener);
    }

    default void removeValueListener(EventListener listener) {
        removeListener(listener);
    }

    default void addEventListener(EventListener listener) {
        addListener(listener);
    }

    default void removeEventListener(EventListener listener) {
        removeListener(listener);
    }
}
