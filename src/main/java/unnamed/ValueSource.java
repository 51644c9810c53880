package unnamed;

/**
 * A value whose changes can be observed through event listeners. Implementers read their value
 * through their own typed getters.
 */
public interface ValueSource {

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    /**
     * Sources that take listeners are observable unless they say otherwise.
     */
    default boolean isObservable() {
        return true;
    }
}
