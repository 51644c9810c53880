package unnamed;

/**
 * A boolean that can be read and set.
 */
public interface BooleanValue extends EventListener {

    boolean getBoolValue();

    void setBoolValue(boolean value);

    /** As a listener, an event sets the flag (as a changed list does). */
    @Override
    default void eventOccurred(Object event) {
        setBoolValue(true);
    }
}
