package unnamed;

/**
 * The event a boolean setting sends when it changes: its new value.
 */
public interface BooleanChangeEvent {

    Object getNewValue();
}
