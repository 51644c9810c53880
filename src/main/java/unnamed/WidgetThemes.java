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
}
