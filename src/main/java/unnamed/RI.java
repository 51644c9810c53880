package unnamed;

/**
 * The context that key bindings can be limited to, registered under "RI".
 */
public final class RI {

    public static final SelectionKind Vw = new SelectionKind("RI.Vw", (SelectionKind) null);

    private RI() {
    }
}
