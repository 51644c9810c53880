package unnamed;

/**
 * The actions the application registers under "bFk".
 */
public final class bFk {

    public static final ToggleWindowAction LgY = new ToggleWindowAction("bFk.LgY");
    public static final ToggleWindowAction Vw = new ToggleWindowAction("bFk.Vw");

    private bFk() {
    }
}
