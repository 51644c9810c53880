package unnamed;

/**
 * The side of an item that its label is shown on, or none.
 */
public enum LabelSide {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    NONE
}
