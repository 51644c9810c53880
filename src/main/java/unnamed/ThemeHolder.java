package unnamed;

import com.drarovan.flt.app.StudioApplication;

/**
 * The application's theme, as widgets that are not yet in a themed window take their look from
 * it.
 */
public final class ThemeHolder {

    private ThemeHolder() {
    }

    /**
     * The panel style of the application's theme, or the default style when the theme holds
     * none (the same choice a timeline node makes for its own theme).
     */
    public static Style getTheme() {
        final StudioApplication application = StudioApplication.getInstance();
        final Object theme = application != null ? application.getTheme() : null;
        return theme instanceof com.drarovan.flt.widget.theme.ThemeHolder
            ? ((com.drarovan.flt.widget.theme.ThemeHolder) theme).getPanelStyle()
            : Style.defaults();
    }
}
