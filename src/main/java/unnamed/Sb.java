package unnamed;

/**
 * The context that key bindings can be limited to, registered under "Sb".
 */
public final class Sb {

    public static final SelectionKind Vw = new SelectionKind("Sb.Vw", (SelectionKind) null);

    private Sb() {
    }
}
