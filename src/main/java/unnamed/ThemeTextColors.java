package unnamed;

/**
 * The text colours of a theme, taken from its palette: normal, secondary (dimmed) and disabled text.
 */
public class ThemeTextColors {
    private final Palette palette;

    public ThemeTextColors(Palette palette) {
        this.palette = palette != null ? palette : Palette.defaultPalette();
    }

    public ChangeEvent2 primary() {
        return palette.getNormalColor();
    }

    public ChangeEvent2 secondary() {
        return palette.getSecondaryColor();
    }

    public ChangeEvent2 disabled() {
        return palette.getDisabledColor();
    }

    /** The colour of dimmed texts: the secondary text colour. */
    public ChangeEvent2 getDim() {
        return secondary();
    }
}
