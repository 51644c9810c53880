package unnamed;

/**
 * An event that carries a value at a time, such as an automation point: its value as such and
 * normalized to the range from 0 to 1.
 */
public interface ValueEvent {

    double getTime();

    Object getValue();

    double getNormalizedValue();

    /** The normalized value as shown for the value type; the event's range is that of its type. */
    default double getNormalizedValue(ValueType valueType) {
        return getNormalizedValue();
    }
}
