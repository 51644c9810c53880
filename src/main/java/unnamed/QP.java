package unnamed;

/**
 * The context that key bindings can be limited to, registered under "QP".
 */
public final class QP {

    public static final SelectionKind Vw = new SelectionKind("QP.Vw", (SelectionKind) null);

    private QP() {
    }
}
