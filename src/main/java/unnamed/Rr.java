package unnamed;

/**
 * The context that key bindings can be limited to, registered under "Rr".
 */
public final class Rr {

    public static final SelectionKind Vw = new SelectionKind("Rr.Vw", (SelectionKind) null);

    private Rr() {
    }
}
