package unnamed;

/**
 * The side of a window a side panel is docked to.
 */
public enum SideKind {
    LEFT,
    RIGHT
}
