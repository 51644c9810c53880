package unnamed;

/**
 * A resettable value, as the timeline code reads it.
 */
public interface ResettableValue {
    Object getDefaultValue();

    void setValue(Object value);
}
