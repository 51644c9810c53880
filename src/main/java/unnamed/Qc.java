package unnamed;

/**
 * The context that key bindings can be limited to, registered under "Qc".
 */
public final class Qc {

    public static final SelectionKind Vw = new SelectionKind("Qc.Vw", (SelectionKind) null);

    private Qc() {
    }
}
