package unnamed;

/**
 * The contexts key bindings can be limited to and the actions the application registers under "RV".
 */
public final class RV {

    public static final SelectionKind Vw = new SelectionKind("RV.Vw", (SelectionKind) null);

    public static final ToggleWindowAction Fp = new ToggleWindowAction("RV.Fp");
    public static final ToggleWindowAction LgY = new ToggleWindowAction("RV.LgY");

    private RV() {
    }
}
