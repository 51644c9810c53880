package unnamed;

/**
 * Where a popup or label is anchored to its owner.
 */
public enum Anchor {
    START,
    LEFT,
    CENTER,
    BOTTOM
}
