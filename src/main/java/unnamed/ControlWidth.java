package unnamed;

/**
 * The width a control is laid out with.
 */
public enum ControlWidth {
    NARROW, NORMAL, WIDE
}
