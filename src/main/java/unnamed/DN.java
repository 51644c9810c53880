package unnamed;

/**
 * The context that key bindings can be limited to, registered under "DN".
 */
public final class DN {

    public static final SelectionKind Vw = new SelectionKind("DN.Vw", (SelectionKind) null);

    private static final ValueCell value = new ValueCell(null);

    /** The value whose presence makes the context active: it is active while the value is set. */
    public static ValueCell pbi() {
        return value;
    }

    private DN() {
    }
}
