package unnamed;

/**
 * The context that key bindings can be limited to, registered under "Se".
 */
public final class Se {

    public static final SelectionKind Vw = new SelectionKind("Se.Vw", (SelectionKind) null);

    private Se() {
    }
}
