package unnamed;

/**
 * Access to the widget type that themed timeline widgets share.
 */
public final class WidgetThemes {
    private WidgetThemes() {
    }

    public static WidgetType getInstance() {
        return WidgetType.INSTANCE;
    }

    /** The theme that themed widgets are drawn with when the application names none: the default widget theme. */
    public static com.drarovan.flt.widget.theme.Theme getTheme() {
        return (com.drarovan.flt.widget.theme.Theme) com.drarovan.flt.widget.theme.ThemeProvider.getDefaultTheme();
    }
}
