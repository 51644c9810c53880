package unnamed;

/**
 * TODO
 */
public enum WidgetStyle {
    DEFAULT, FIELD, BUTTON;
}
