package unnamed;

/**
 * A value whose changes can be observed through event listeners, read as an object.
 */
public interface ValueSource extends ListenerSource {

    /** The value the source holds now; a source that holds no value of its own stands for itself. */
    default Object getValue() {
        return this;
    }
}
