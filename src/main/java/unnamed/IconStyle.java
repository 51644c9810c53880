package unnamed;

/**
 * How the icon of a tool mode is drawn: plain, or highlighted while the mode is active.
 */
public enum IconStyle {

    NORMAL,
    ACTIVE
}
