package unnamed;

/**
 * Underlay decoration, as its callers use it.
 */
public class UnderlayDecoration {

    public UnderlayDecoration() {
    }

    public static UnderlayDecoration get() {
        return new UnderlayDecoration();
    }
}
