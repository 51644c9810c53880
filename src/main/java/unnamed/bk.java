package unnamed;

/**
 * The action the application registers under "bk".
 */
public final class bk {

    public static final ToggleWindowAction Vw = new ToggleWindowAction("bk.Vw");

    private bk() {
    }
}
