package unnamed;

/**
 * The context that key bindings can be limited to, registered under "RJ".
 */
public final class RJ {

    public static final SelectionKind Vw = new SelectionKind("RJ.Vw", (SelectionKind) null);

    private RJ() {
    }
}
