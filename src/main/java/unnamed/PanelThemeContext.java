package unnamed;

import com.drarovan.flt.widget.theme.Theme;

/**
 * What the parts of a preferences panel take their look and state from: the colours of the
 * panel's theme, found by name (its accent and its notice colours), and the panel itself, whose
 * enabled state its parts start from.
 */
public class PanelThemeContext {

    private final Component panel;

    public PanelThemeContext(final Component panel) {
        this.panel = panel;
    }

    /** The palette: the panel's theme, which looks its colours up by name. */
    public Theme getPalette() {
        return panel.getTheme();
    }

    /** The preferences page the parts belong to: the panel. */
    public Component getPreferences() {
        return panel;
    }

    /** The colours notices are shown in. */
    public NoticeColors getNoticeColors() {
        return new NoticeColors(panel.getTheme());
    }

    /** The colours of notices of the theme. */
    public static final class NoticeColors {

        private final Theme theme;

        NoticeColors(final Theme theme) {
            this.theme = theme;
        }

        /** The colour of a warning: the theme's "Warning" entry. */
        public Object getWarnColor() {
            return theme.getWarningColor();
        }
    }
}
