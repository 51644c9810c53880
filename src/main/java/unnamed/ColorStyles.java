package unnamed;

/**
 * The colour style of a control: the accent colour of the theme while no colour is set.
 */
public class ColorStyles implements PainterStyle {

    private Color2 color;

    protected ColorStyles() {
    }

    public static ColorStyles create() {
        return new ColorStyles();
    }

    /** The colour set, or null when the theme's accent is used. */
    public Color2 getColor() {
        return color;
    }

    public void setColor(final Color2 color) {
        this.color = color;
    }
}
