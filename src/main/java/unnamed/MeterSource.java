package unnamed;

/**
 * A value that can be read, possibly set, and possibly observed through event listeners.
 */
public interface MeterSource extends Listenable {

    Object getValue();

    void setValue(Object value);

    boolean isSettable();

    /**
     * Whether listeners added to this source are told of changes; callers add none otherwise.
     */
    boolean isObservable();

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    /** Takes the value kept in the slot of a stored clip state (the reverse of Slot.assign). */
    default void assign(ClipState.Slot slot) {
        setValue(slot.getValue());
    }
}
