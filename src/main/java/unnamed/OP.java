package unnamed;

/**
 * The action the application registers under "OP".
 */
public final class OP {

    public static final ToggleWindowAction Vw = new ToggleWindowAction("OP.Vw");

    private OP() {
    }
}
