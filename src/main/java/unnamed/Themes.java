package unnamed;

/**
 * Themes, as its callers use it.
 */
public class Themes {

    public Themes() {
    }

    public static Themes standard() {
        return new Themes();
    }
}
