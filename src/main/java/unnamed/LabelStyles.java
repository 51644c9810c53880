package unnamed;

/**
 * The styles labels are painted in.
 */
public final class LabelStyles {
    private LabelStyles() {
    }

    public static WidgetStyle defaultStyle() {
        return WidgetStyle.DEFAULT;
    }
}
