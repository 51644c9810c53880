package unnamed;

/**
 * How a popup widget looks: a value field (alone or inside a display), a borderless display
 * label or a flat label.
 */
public enum PopupAppearance {
    VALUE_FIELD,
    VALUE_FIELD_IN_DISPLAY,
    DISPLAY,
    FLAT
}
