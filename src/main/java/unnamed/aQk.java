package unnamed;

/**
 * The action the application registers under "aQk".
 */
public final class aQk {

    public static final ToggleWindowAction BoG = new ToggleWindowAction("aQk.BoG");

    private aQk() {
    }
}
