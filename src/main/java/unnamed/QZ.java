package unnamed;

/**
 * The context that key bindings can be limited to, registered under "QZ".
 */
public final class QZ {

    public static final SelectionKind LgY = new SelectionKind("QZ.LgY", (SelectionKind) null);

    private QZ() {
    }
}
