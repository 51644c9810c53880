package unnamed;

/**
 * Fonts, as its callers use it.
 */
public class Fonts {

    public Fonts() {
    }

    public static Fonts defaultFont() {
        return new Fonts();
    }
}
