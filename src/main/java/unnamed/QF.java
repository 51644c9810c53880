package unnamed;

/**
 * The context that key bindings can be limited to, registered under "QF".
 */
public final class QF {

    public static final SelectionKind LgY = new SelectionKind("QF.LgY", (SelectionKind) null);

    private QF() {
    }
}
