package unnamed;

/**
 * The context that key bindings can be limited to, registered under "QW".
 */
public final class QW {

    public static final SelectionKind Vw = new SelectionKind("QW.Vw", (SelectionKind) null);

    private QW() {
    }
}
