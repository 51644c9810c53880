package unnamed;

/**
 * A listener to a double value, told each change of it.
 */
public interface DoubleValueListener extends EventListener {
}
