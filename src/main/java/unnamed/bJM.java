package unnamed;

/**
 * The actions the application registers under "bJM".
 */
public final class bJM {

    public static final ToggleWindowAction Fp = new ToggleWindowAction("bJM.Fp");
    public static final ToggleWindowAction LgY = new ToggleWindowAction("bJM.LgY");

    private bJM() {
    }
}
