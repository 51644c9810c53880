package unnamed;

/**
 * The style an item of a menu action is shown in.
 */
public enum ItemStyle {
    PRIMARY,
    SECONDARY,
    TERTIARY,
    QUATERNARY
}
