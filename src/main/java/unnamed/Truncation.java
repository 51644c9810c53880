package unnamed;

/**
 * Where a text that does not fit is cut.
 */
public enum Truncation {
    MIDDLE
}
