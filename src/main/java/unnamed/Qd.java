package unnamed;

/**
 * The context that key bindings can be limited to, registered under "Qd".
 */
public final class Qd {

    public static final SelectionKind Vw = new SelectionKind("Qd.Vw", (SelectionKind) null);

    private Qd() {
    }
}
