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
}
