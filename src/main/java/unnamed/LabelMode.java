package unnamed;

/**
 * How the items of a toolbar or menu are labelled.
 */
public enum LabelMode {
    TEXT_ONLY,
    ICONS_ONLY,
    ICONS_AND_TEXT
}
