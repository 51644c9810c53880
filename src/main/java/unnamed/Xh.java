package unnamed;

/**
 * The contexts key bindings can be limited to and the actions the application registers under "Xh".
 */
public final class Xh {

    public static final SelectionKind BoG = new SelectionKind("Xh.BoG", (SelectionKind) null);
    public static final SelectionKind Fp = new SelectionKind("Xh.Fp", (SelectionKind) null);
    public static final SelectionKind LgY = new SelectionKind("Xh.LgY", (SelectionKind) null);
    public static final SelectionKind pbi = new SelectionKind("Xh.pbi", (SelectionKind) null);

    public static final ToggleWindowAction vGw = new ToggleWindowAction("Xh.vGw");

    private Xh() {
    }
}
