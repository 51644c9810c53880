package unnamed;

/**
 * The action the application registers under "EZ".
 */
public final class EZ {

    public static final ToggleWindowAction Vw = new ToggleWindowAction("EZ.Vw");

    private EZ() {
    }
}
