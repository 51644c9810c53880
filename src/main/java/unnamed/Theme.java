package unnamed;

/**
 * The look of the user interface as widgets and windows read it: fonts, the palette, and the
 * colours of notifications and borders.
 */
public interface Theme {

    /** The font of popups and tooltips, or null for the display's default font. */
    FontInfo getFontInfo();

    Palette getPalette();

    DefaultFontStyles getFontStyles();

    Object getNotificationColor();

    Object getBorderColor();

    /** The looks of toggle buttons by name (shared by all themes). */
    default StyleTable toggleStyles() {
        return StyleTable.TOGGLE_STYLES;
    }

    /** The looks of buttons by name (shared by all themes). */
    default StyleTable buttonStyles() {
        return StyleTable.ICON_BUTTON_STYLES;
    }

    /** The fonts of texts in panels. */
    default PanelFonts fonts() {
        return PanelFonts.getInstance();
    }

    /** The fonts of headers. */
    default PanelFonts headerFonts() {
        return PanelFonts.getHeaderFonts();
    }

    /** The fill a widget is drawn with in this theme: its palette's fill for the widget. */
    default Color2 getFill(Object widget) {
        return getPalette().getFill(widget);
    }

    /** The text colours of this theme, from its palette. */
    default ThemeTextColors textColors() {
        return new ThemeTextColors(getPalette());
    }
}
