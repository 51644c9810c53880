package unnamed;

/**
 * The contexts key bindings can be limited to and the actions the application registers under "Sa".
 */
public final class Sa {

    public static final SelectionKind LgY = new SelectionKind("Sa.LgY", (SelectionKind) null);

    public static final ToggleWindowAction Ei3 = new ToggleWindowAction("Sa.Ei3");
    public static final ToggleWindowAction Fp = new ToggleWindowAction("Sa.Fp");
    public static final ToggleWindowAction gcm = new ToggleWindowAction("Sa.gcm");
    public static final ToggleWindowAction iS1 = new ToggleWindowAction("Sa.iS1");
    public static final ToggleWindowAction plW = new ToggleWindowAction("Sa.plW");
    public static final ToggleWindowAction qDJ = new ToggleWindowAction("Sa.qDJ");
    public static final ToggleWindowAction tYz = new ToggleWindowAction("Sa.tYz");

    private Sa() {
    }
}
