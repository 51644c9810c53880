package unnamed;

/**
 * The palettes that components draw with when they have none of their own.
 */
public class Palettes {

    /** The built-in palette. */
    public static Palette getDefault() {
        return Palette.standard();
    }
}
