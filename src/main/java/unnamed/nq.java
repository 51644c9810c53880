package unnamed;

/**
 * The context that key bindings can be limited to, registered under "nq".
 */
public final class nq {

    public static final SelectionKind Fp = new SelectionKind("nq.Fp", (SelectionKind) null);

    private nq() {
    }
}
