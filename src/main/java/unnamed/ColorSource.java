package unnamed;

/**
 * Where a component's colours come from: the named colours of a palette, or one fixed colour. The
 * colour for a component is the fixed one, or the palette's default colour as that component
 * resolves it.
 */
public class ColorSource {
    private final Palette palette;
    private final Object color;

    /** The colours of the built-in palette. */
    public ColorSource() {
        this(Palette.standard(), null);
    }

    /** The colours of the built-in palette, as a component uses them. */
    public ColorSource(Component component) {
        this(Palette.standard(), null);
    }

    /** One fixed colour. */
    public ColorSource(Object color) {
        this(Palette.standard(), color);
    }

    private ColorSource(Palette palette, Object color) {
        this.palette = palette;
        this.color = color;
    }

    /** A palette is the colour source of its own colours. */
    protected ColorSource(Void ownPalette) {
        this.palette = null;
        this.color = null;
    }

    private Palette palette() {
        return palette != null ? palette : (Palette) this;
    }

    /** The palette that owns the source's colours (a palette owns its own). */
    public Palette getOwner() {
        return palette();
    }

    /** The colour of the source: its fixed colour when it has one, else its palette's default colour. */
    public Object getColor() {
        return color != null ? color : palette().getDefaultColor();
    }

    /** The colour the component is drawn in. */
    public Color3 colorFor(Component component) {
        if (color instanceof Color3) {
            return (Color3) color;
        }
        if (color instanceof ChangeEvent2) {
            return ((ChangeEvent2) color).colorFor(component);
        }
        return palette().getDefaultColor().colorFor(component);
    }

    /** The colour the component is drawn in, as the item renderers ask for it (colorFor). */
    public Color3 colorOf(Component component) {
        return colorFor(component);
    }

    /**
     * Colours value mappings with this source: its fixed colour when it has one, else the colour
     * the mapping context's own theme gives it.
     */
    public MappingContext.Theme getScheme() {
        return context -> color instanceof Color3 ? (Color3) color : context.getPalette().getTheme().colorOf(context);
    }

    /** The background of the panels, tabs and editors drawn with this source. */
    public ChangeEvent2 getBackground() {
        return palette().getPanelColor();
    }

    /** The colour of the frames drawn around panel content. */
    public ChangeEvent2 getFrameColor() {
        return palette().getFrameColor();
    }

    /** The background of a section inside a panel. */
    public ChangeEvent2 getSectionBackground() {
        return palette().getFrameColor();
    }

    public ChangeEvent2 getBorderColor() {
        return palette().getOutlineColor();
    }

    public ChangeEvent2 getOutlineColor() {
        return palette().getOutlineColor();
    }

    public ChangeEvent2 getHighlightColor() {
        return palette().getHoverColor();
    }

    public ChangeEvent2 getTextColor() {
        return palette().getDefaultColor();
    }

    /** The colour of a value's text. */
    public ChangeEvent2 getValueTextColor() {
        return palette().getDefaultColor();
    }

    /** The colour of a control whose value the engine has not taken up. */
    public ChangeEvent2 getUncaughtColor() {
        return palette().getDisabledColor();
    }

    /** The fill a widget is drawn with: the fixed colour, or the palette's default colour. */
    public Color2 getFill(Object widget) {
        if (color instanceof Color2) {
            return (Color2) color;
        }
        return palette().getDefaultColor();
    }

    /** The body colours of a modulated control while the current modulation target applies: the accent. */
    public ColorSet getActiveColors() {
        return new ColorSet(palette().getAccentColor().colorFor(null), palette().getDisabledColor().colorFor(null));
    }

    /** The body colours of a modulated control otherwise: the secondary colour. */
    public ColorSet getInactiveColors() {
        return new ColorSet(palette().getSecondaryColor().colorFor(null), palette().getDisabledColor().colorFor(null));
    }

    public ChangeEvent2 getColor(String name) {
        return palette().getNamedColor(name);
    }

    public ChangeEvent2 getPanelColor() {
        return palette().getPanelColor();
    }

    /** The colour of panels, which a device window resolves for itself (the name the device windows use). */
    public ChangeEvent2 getPanelColors() {
        return getPanelColor();
    }

    public ChangeEvent2 getBackgroundColor() {
        return palette().getDialogColor();
    }

    public ChangeEvent2 getSecondaryBackground() {
        return palette().getSinkColor();
    }

    public ChangeEvent2 getToolbarBackground() {
        return palette().getFrameColor();
    }

    public ChangeEvent2 fieldBackground() {
        return palette().getSinkColor();
    }

    public ChangeEvent2 getDefaultBackground() {
        return palette().getNormalColor();
    }

    public ChangeEvent2 getDefaultButtonBackground() {
        return palette().getNormalColor();
    }

    public ChangeEvent2 getGridBackground() {
        return palette().getDarkColor();
    }

    public ChangeEvent2 getLabelColor() {
        return palette().getDefaultColor();
    }

    public ChangeEvent2 rowBackground() {
        return palette().getPanelColor();
    }

    public ChangeEvent2 getIconColor() {
        return palette().getDefaultColor();
    }

    /** The palette's accent colour (TransportToolbar paints the Link peer count in it). */
    public ChangeEvent2 getAccent() {
        return palette().getAccentColor();
    }

    public ChangeEvent2 getPanelBackground() {
        return palette().getPanelColor();
    }

    public ChangeEvent2 getShadowColor() {
        return palette().getDarkColor();
    }

    public ChangeEvent2 labelColor() {
        return getLabelColor();
    }

    public ChangeEvent2 iconColor() {
        return getIconColor();
    }

    public ChangeEvent2 panelColor() {
        return getPanelColor();
    }

    /** The colour of a toggle button that is on. */
    public ChangeEvent2 toggleColor() {
        return palette().getAccentColor();
    }

    /** The background of a category heading. */
    public ChangeEvent2 categoryBackground() {
        return palette().getFrameColor();
    }

    public ChangeEvent2 primaryText() {
        return palette().getDefaultColor();
    }

    /** The paint a view's meters and detail marks are drawn with: the palette's "Meter" colour (its default colour when it names none), as a value a painter binds to. */
    public PaintSource getMeterSource() {
        if (meterSource == null) {
            meterSource = new PaintCell(palette().getNamedColor("Meter"));
        }
        return meterSource;
    }

    private PaintSource meterSource;

    /** A paint held as an observable value. */
    private static final class PaintCell extends ValueCell implements PaintSource {
        PaintCell(Object paint) {
            super(paint);
        }
    }

    public ChangeEvent2 secondaryText() {
        return palette().getSecondaryColor();
    }

    public ChangeEvent2 accentColor() {
        return palette().getAccentColor();
    }

    public static ChangeEvent2 defaultColor() {
        return Palette.standard().getDefaultColor();
    }

    /** The colours of a warning: the palette's "Warning" colour. */
    public ColorSource warning() {
        return new ColorSource(palette(), palette().getNamedColor("Warning"));
    }

    /** The text colour: the fixed colour, or the palette's default colour. */
    public ChangeEvent2 textColor() {
        return color instanceof ChangeEvent2 ? (ChangeEvent2) color : palette().getDefaultColor();
    }

    /** The colour the component is drawn in with this source (colorFor), as a waveform's gradient reads it. */
    public Color3 getColor(Component component) {
        return colorFor(component);
    }

    /** The palette's colour of the name, or its default colour when it has none of that name. */
    public ChangeEvent2 getNamedColor(String name) {
        return palette().getNamedColor(name);
    }
}
