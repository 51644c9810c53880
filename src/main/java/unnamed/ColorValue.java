package unnamed;

/**
 * An observable colour: a theme colour, or the colour of a control surface setting.
 */
public class ColorValue extends ValueCell {

    public ColorValue(final Object color) {
        super(color);
    }
}
