package unnamed;

/**
 * The actions the application registers under "FK".
 */
public final class FK {

    public static final ToggleWindowAction LgY = new ToggleWindowAction("FK.LgY");
    public static final ToggleWindowAction Vw = new ToggleWindowAction("FK.Vw");

    private FK() {
    }
}
