package unnamed;

/**
 * A value that listeners can watch. Most hold a boolean or another plain value; one that holds no
 * value of its own stands for itself and is its own key. Values that can't be set say so through
 * isSettable().
 */
public interface Listenable {

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    /** Whether the value can change, and so whether listening to it tells anything. */
    default boolean isObservable() {
        return true;
    }

    default boolean isSettable() {
        return false;
    }

    default Object getValue() {
        return this;
    }

    default void setValue(Object value) {
        throw new UnsupportedOperationException("value is read-only");
    }

    default boolean getBoolValue() {
        return Boolean.TRUE.equals(getValue());
    }

    default void setBoolValue(boolean value) {
        setValue(Boolean.valueOf(value));
    }

    /** The object this value stands for; two values with the same key are the same item. */
    default Object getKey() {
        return this;
    }

    /** Whether the value holds nothing (no value set). */
    default boolean isNone() {
        return getValue() == null;
    }
}
