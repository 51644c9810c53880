package unnamed;

/**
 * The look of icon buttons: the icon's colors when idle, hovered and active, the icon's size,
 * the gap between icon and content, the button's height (in units) and the styles of its states.
 */
public class IconButtonTheme implements ThemeSection, com.drarovan.flt.widget.theme.Theme {

    /** The theme icon buttons have while no theme is set: theme colours 0 to 2 for the icon. */
    public static final IconButtonTheme DEFAULT = new IconButtonTheme(new Color2(0), new Color2(1), new Color2(2), 16L,
        4L, 24L, new ButtonStyleSet());

    private final Color2 iconColor;
    private final Color2 hoverIconColor;
    private final Color2 activeIconColor;
    private final long iconSize;
    private final long iconSpacing;
    private final long buttonHeight;
    private final ButtonStyleSet styles;

    public IconButtonTheme(final Color2 iconColor, final Color2 hoverIconColor, final Color2 activeIconColor,
        final long iconSize, final long iconSpacing, final long buttonHeight, final ButtonStyleSet styles) {
        this.iconColor = iconColor;
        this.hoverIconColor = hoverIconColor;
        this.activeIconColor = activeIconColor;
        this.iconSize = iconSize;
        this.iconSpacing = iconSpacing;
        this.buttonHeight = buttonHeight;
        this.styles = styles;
    }

    public Color2 getIconColor() { return iconColor; }
    public Color2 getHoverIconColor() { return hoverIconColor; }
    public Color2 getActiveIconColor() { return activeIconColor; }
    public long getIconSize() { return iconSize; }
    public long getIconSpacing() { return iconSpacing; }
    public long getButtonHeight() { return buttonHeight; }
    public ButtonStyleSet getIconButtonStyles() { return styles; }

    @Override
    public IconButtonTheme getIconButtonTheme() {
        return this;
    }
}
