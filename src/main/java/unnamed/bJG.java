package unnamed;

/**
 * The actions the application registers under "bJG".
 */
public final class bJG {

    public static final ToggleWindowAction CSN = new ToggleWindowAction("bJG.CSN");
    public static final ToggleWindowAction Fp = new ToggleWindowAction("bJG.Fp");
    public static final ToggleWindowAction mja = new ToggleWindowAction("bJG.mja");

    private bJG() {
    }
}
