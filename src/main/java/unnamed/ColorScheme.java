package unnamed;

/**
 * The colours of a theme that widgets take their parts' colours from.
 */
public class ColorScheme {
    private final ColorSet selectedSet;
    private final Color3 tabBarBackground;
    private final Color3 panelBackground;
    private final Color3 primaryText;
    private final Color3 secondaryText;

    public ColorScheme(final ColorSet selectedSet, final Color3 tabBarBackground, final Color3 panelBackground,
        final Color3 primaryText, final Color3 secondaryText)
    {
        this.selectedSet = selectedSet;
        this.tabBarBackground = tabBarBackground;
        this.panelBackground = panelBackground;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /** The colours of a selected widget. */
    public ColorSet getSelectedSet() {
        return selectedSet;
    }

    public Color3 getTabBarBackground() {
        return tabBarBackground;
    }

    public Color3 getPanelBackground() {
        return panelBackground;
    }

    public Color3 primaryText() {
        return primaryText;
    }

    public Color3 secondaryText() {
        return secondaryText;
    }

    /**
     * The colour a widget is drawn in: its own default colour, or its parents' one, and the
     * scheme's primary text colour when none of them sets one.
     */
    public Color3 getColor(final Component component) {
        final Color3 color = component != null ? component.getDefaultColor() : null;
        return color != null ? color : primaryText;
    }

    /** The colours of tracks and lanes: each widget's colour as getColor gives it. */
    public AbstractLanePanel.ColorScheme getTrackColors() {
        return lane -> lane instanceof Component ? getColor((Component) lane) : primaryText;
    }

    /** Paints icons in the scheme's text colour. */
    public IconRenderer iconRenderer() {
        return new IconRenderer(primaryText);
    }

    /** Paints an icon in one colour. */
    public static final class IconRenderer {
        private final Color3 color;

        IconRenderer(final Color3 color) {
            this.color = color;
        }

        /** The icon as it is painted: the icon in this renderer's colour. */
        public TintedIcon render(final Component icon) {
            return new TintedIcon(icon, color);
        }
    }

    /** An icon with the colour it is painted in. */
    public static final class TintedIcon implements Paintable {
        private final Component icon;
        private final Color3 color;

        TintedIcon(final Component icon, final Color3 color) {
            this.icon = icon;
            this.color = color;
        }

        public Component getIcon() {
            return icon;
        }

        public Color3 getColor() {
            return color;
        }
    }
}
