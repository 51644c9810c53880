package unnamed;

/**
 * The context that key bindings can be limited to, registered under "lP".
 */
public final class lP {

    public static final SelectionKind Vw = new SelectionKind("lP.Vw", (SelectionKind) null);

    private lP() {
    }
}
