package unnamed;

/**
 * The context that key bindings can be limited to, registered under "Qb".
 */
public final class Qb {

    public static final SelectionKind Vw = new SelectionKind("Qb.Vw", (SelectionKind) null);

    private Qb() {
    }
}
