package unnamed;

/**
 * The look a widget is drawn with.
 */
public enum WidgetStyle {
    DEFAULT, FIELD, BUTTON
}
