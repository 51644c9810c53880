package unnamed;

/**
 * The look a widget is drawn with.
 */
public enum WidgetStyle implements com.drarovan.flt.widget.theme.Style {
    DEFAULT, FIELD, BUTTON
}
