package unnamed;

/**
 * The contexts key bindings can be limited to and the actions the application registers under "Su".
 */
public final class Su {

    public static final SelectionKind Fp = new SelectionKind("Su.Fp", (SelectionKind) null);

    public static final ToggleWindowAction Ei3 = new ToggleWindowAction("Su.Ei3");
    public static final ToggleWindowAction iS1 = new ToggleWindowAction("Su.iS1");
    public static final ToggleWindowAction plW = new ToggleWindowAction("Su.plW");
    public static final ToggleWindowAction tYz = new ToggleWindowAction("Su.tYz");

    private Su() {
    }
}
