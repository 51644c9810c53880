package unnamed;

/**
 * A coloured part of a style, such as its background, its border or the component it draws.
 */
public class StyleComponent implements ComponentContent {

    private final StyleContext context;
    private Color2 color;

    protected StyleComponent(final StyleContext context) {
        this.context = context;
    }

    public static StyleComponent create(final StyleContext context) {
        return new StyleComponent(context);
    }

    public void setColor(final Color2 color) {
        this.color = color;
    }
}
