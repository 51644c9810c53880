package unnamed;

/**
 * The context that key bindings can be limited to, registered under "Qu".
 */
public final class Qu {

    public static final SelectionKind LgY = new SelectionKind("Qu.LgY", (SelectionKind) null);

    private Qu() {
    }
}
