package unnamed;

/**
 * Where a text sits within its box.
 */
public enum TextAlign {
    LEFT,
    CENTER,
    RIGHT
}
