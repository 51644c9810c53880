package unnamed;

/**
 * A text shown as a label: read with getValue, possibly settable and observable. A label that only
 * gives its text through toString is a fixed, unobservable label.
 */
public interface LabelValue extends Listenable {

    @Override
    default Object getValue() {
        return toString();
    }

    @Override
    default boolean isObservable() {
        return false;
    }

    /** A fixed label keeps no listeners. */
    @Override
    default void addListener(EventListener listener) {
    }

    @Override
    default void removeListener(EventListener listener) {
    }

    /** Whether the label's text can be changed: a settable label is editable, a fixed one is not. */
    default boolean isEditable() {
        return isSettable();
    }
}
