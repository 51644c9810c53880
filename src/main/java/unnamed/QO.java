package unnamed;

/**
 * The context that key bindings can be limited to, registered under "QO".
 */
public final class QO {

    public static final SelectionKind Vw = new SelectionKind("QO.Vw", (SelectionKind) null);

    private QO() {
    }
}
