package unnamed;

/**
 * The user interface of the application as windows reach it: its theme and settings.
 */
public interface UiContext {

    boolean isValid();

    Theme getTheme();

    Settings getSettings();

    /** The colours of the user interface by name. */
    default Palette getColors() {
        return Palette.standard();
    }

    /** The settings of the user interface. */
    interface Settings {

        FontStyle getDefaultFontStyle();
    }
}
