package unnamed;

/**
 * The value modes there are.
 */
public enum ValueModeImpl implements ValueMode {
    MIN,
    MAX,
    CENTER
}
