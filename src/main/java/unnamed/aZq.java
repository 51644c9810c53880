package unnamed;

/**
 * The action the application registers under "aZq".
 */
public final class aZq {

    public static final ToggleWindowAction Vw = new ToggleWindowAction("aZq.Vw");

    private aZq() {
    }
}
