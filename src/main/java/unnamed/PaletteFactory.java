package unnamed;

/**
 * Makes the palettes that timeline widgets paint with.
 */
public final class PaletteFactory {

    private PaletteFactory() {
    }

    /** The palette for a timeline widget: the palette of the built-in theme. */
    public static Palette create() {
        return Palette.standard();
    }
}
