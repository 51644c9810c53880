package unnamed;

/**
 * How a timeline model is displayed.
 */
public interface DisplayContext {

    /** The fonts text is shown in: the default theme's fonts. */
    default ThemeFonts getFonts() {
        return WidgetThemes.getTheme().getFonts();
    }
}
