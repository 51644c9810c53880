package unnamed;

/**
 * The action the application registers under "FN".
 */
public final class FN {

    public static final ToggleWindowAction LgY = new ToggleWindowAction("FN.LgY");

    private FN() {
    }
}
