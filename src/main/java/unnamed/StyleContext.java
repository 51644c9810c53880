package unnamed;

/**
 * What styles are built from: the palette of the theme and its accent and background colours.
 */
public interface StyleContext {

    Palette getPalette();

    ChangeEvent2 accentColor();

    ChangeEvent2 backgroundColor();

    /** The colour laid over a control while it is highlighted. */
    ChangeEvent2 overlayColor();
}
