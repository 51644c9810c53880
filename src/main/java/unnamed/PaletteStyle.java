package unnamed;

/**
 * The colours of a control drawn from one palette: its accent colour, the panel colour behind it,
 * and the outline colour laid over it while it is highlighted.
 */
public class PaletteStyle implements StyleContext {

    private final Palette palette;

    public PaletteStyle(final Palette palette) {
        this.palette = palette;
    }

    @Override
    public Palette getPalette() {
        return palette;
    }

    @Override
    public ChangeEvent2 accentColor() {
        return palette.getAccentColor();
    }

    @Override
    public ChangeEvent2 backgroundColor() {
        return palette.getPanelColor();
    }

    @Override
    public ChangeEvent2 overlayColor() {
        return palette.getOutlineColor();
    }
}
