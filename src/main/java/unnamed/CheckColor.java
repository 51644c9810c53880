package unnamed;

/**
 * Assertion helper of the colour palettes, used inside assert statements; a failed check is logged and returns false.
 */
public final class CheckColor {

    private CheckColor() {
    }

    public static boolean requireThird(boolean condition) {
        return Assert.check(condition);
    }
}
