package unnamed;

/**
 * The contexts key bindings can be limited to and the actions the application registers under "Sn".
 */
public final class Sn {

    public static final SelectionKind LgY = new SelectionKind("Sn.LgY", (SelectionKind) null);

    public static final ToggleWindowAction Fp = new ToggleWindowAction("Sn.Fp");

    private Sn() {
    }
}
