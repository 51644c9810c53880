/*
 * Holds four window-toggling actions, each registered under its name with the "RK." prefix; the
 * private constructor prevents instances.
 */
package unnamed;

/**
 * The actions the application registers under "RK".
 */
public final class RK {

    public static final ToggleWindowAction LbK = new ToggleWindowAction("RK.LbK");
    public static final ToggleWindowAction Z = new ToggleWindowAction("RK.Z");
    public static final ToggleWindowAction iM2 = new ToggleWindowAction("RK.iM2");
    public static final ToggleWindowAction ndp = new ToggleWindowAction("RK.ndp");

    private RK() {
    }
}
