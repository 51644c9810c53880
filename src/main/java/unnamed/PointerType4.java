package unnamed;

/**
 * The kind of device behind a pointer event.
 */
public enum PointerType4 {
    PEN,
    TOUCH
}
