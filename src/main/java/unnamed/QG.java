package unnamed;

/**
 * The contexts key bindings can be limited to and the actions the application registers under "QG".
 */
public final class QG {

    public static final SelectionKind Vw = new SelectionKind("QG.Vw", (SelectionKind) null);

    public static final ToggleWindowAction BoG = new ToggleWindowAction("QG.BoG");
    public static final ToggleWindowAction Fp = new ToggleWindowAction("QG.Fp");
    public static final ToggleWindowAction LgY = new ToggleWindowAction("QG.LgY");
    public static final ToggleWindowAction pbi = new ToggleWindowAction("QG.pbi");
    public static final ToggleWindowAction vGw = new ToggleWindowAction("QG.vGw");

    private QG() {
    }
}
