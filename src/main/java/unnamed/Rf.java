package unnamed;

/**
 * The context that key bindings can be limited to, registered under "Rf".
 */
public final class Rf {

    public static final SelectionKind LgY = new SelectionKind("Rf.LgY", (SelectionKind) null);

    private Rf() {
    }
}
