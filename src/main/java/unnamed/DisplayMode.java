package unnamed;

/**
 * Whether a control shows its values or only their icons.
 */
public enum DisplayMode {
    DISPLAY,
    ICONS_ONLY
}
