package unnamed;

/**
 * The colours of the theme as the editors and windows use them: the palette's colours, with the
 * primary and secondary colour of icons and the background of panels.
 */
public class ThemeColors extends ColorSource {

    /** The main colour of a two-coloured icon. */
    public static final ChangeEvent2 PRIMARY = Palette.standard().getAccentColor();
    /** The second colour of a two-coloured icon. */
    public static final ChangeEvent2 SECONDARY = Palette.standard().getSecondaryColor();

    public ThemeColors() {
    }

    /** The background of the panels. */
    public static ChangeEvent2 background() {
        return Palette.standard().getPanelColor();
    }
}
