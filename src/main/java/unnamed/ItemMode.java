package unnamed;

/**
 * How a menu item is shown.
 */
public enum ItemMode {
    /** Only the item's icon, without its text. */
    ICON_ONLY
}
