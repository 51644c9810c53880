package unnamed;

/**
 * The context that key bindings can be limited to, registered under "RX".
 */
public final class RX {

    public static final SelectionKind Vw = new SelectionKind("RX.Vw", (SelectionKind) null);

    private RX() {
    }
}
