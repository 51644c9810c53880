package unnamed;

/**
 * The action the application registers under "RW".
 */
public final class RW {

    public static final ToggleWindowAction pbi = new ToggleWindowAction("RW.pbi");

    private RW() {
    }
}
