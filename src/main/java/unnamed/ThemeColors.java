package unnamed;

/**
 * The colours of the theme as the editors and windows use them: the palette's colours, with the
 * primary and secondary colour of icons and the background of panels.
 */
public class ThemeColors extends ColorSource implements com.drarovan.flt.widget.theme.DividerTheme {

    /** The main colour of a two-coloured icon. */
    public static final ChangeEvent2 PRIMARY = Palette.standard().getAccentColor();
    /** The second colour of a two-coloured icon. */
    public static final ChangeEvent2 SECONDARY = Palette.standard().getSecondaryColor();

    private static final TextStyle LABEL_STYLE = new Palette.ColorTextStyle("Label");

    /**
     * The style labels draw their text in: the palette colour named "Label" (the palette's default
     * colour when it has none of that name).
     */
    public TextStyle getLabelStyle() {
        return LABEL_STYLE;
    }

    public ThemeColors() {
    }

    /** The background of the panels. */
    public static ChangeEvent2 background() {
        return Palette.standard().getPanelColor();
    }

    /** The colour of device headers: the palette's "Device Header" colour. */
    public ChangeEvent2 getHeaderColor() {
        return Palette.standard().getNamedColor("Device Header");
    }

    /** The palette's colour of that name. */
    public ChangeEvent2 findColor(final String name) {
        return Palette.standard().getNamedColor(name);
    }

    /** The background of device panels: the palette's "Device Background" colour. */
    public ChangeEvent2 getDeviceBackground() {
        return findColor("Device Background");
    }

    /** The border of device panels: the palette's "Device Border" colour. */
    public ChangeEvent2 getBorderColor() {
        return findColor("Device Border");
    }

    /** What makes the dividers panels draw between their parts in these colours. */
    public DividerFactory getLayoutProvider() {
        return new DividerFactory(this);
    }

    /** The colour of lines drawn over content (automation lines, outlines): the palette's "Line" colour. */
    public ChangeEvent2 getLineColor() {
        return findColor("Line");
    }

    /** The fill of content blocks: the palette's "Fill" colour. */
    public ChangeEvent2 getFillColor() {
        return findColor("Fill");
    }

    /** The colour of a ruler's ticks and labels: the palette's "Ruler Text" colour. */
    public ChangeEvent2 getRulerText() {
        return findColor("Ruler Text");
    }

    /**
     * The palette's colour of that name, as the name lookups of the theme hand it out; callers cast
     * it to the colour type they paint with (D17: findColor).
     */
    public Object get(final String name) {
        return findColor(name);
    }
}
