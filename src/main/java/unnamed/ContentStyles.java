package unnamed;

/**
 * The styles content is painted in.
 */
public final class ContentStyles {
    private ContentStyles() {
    }

    public static WidgetStyle defaultStyle() {
        return WidgetStyle.DEFAULT;
    }
}
