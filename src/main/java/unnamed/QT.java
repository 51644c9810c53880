package unnamed;

/**
 * The context that key bindings can be limited to, registered under "QT".
 */
public final class QT {

    public static final SelectionKind Vw = new SelectionKind("QT.Vw", (SelectionKind) null);

    private QT() {
    }
}
