package unnamed;

/**
 * A value that a widget or track holds and that can be replaced as a whole.
 */
public interface SettableValue {
    Object getValue();
}
