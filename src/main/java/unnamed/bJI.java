/*
 * Holds four ToggleWindowAction constants, created once when the class loads; the class itself is
 * never instantiated.
 */
package unnamed;

/**
 * The actions the application registers under "bJI".
 */
public final class bJI {

    public static final ToggleWindowAction BoG = new ToggleWindowAction("bJI.BoG");
    /**
     * The bJI prefix keeps this id apart from bJF's and bJG's Fp.
     */
    public static final ToggleWindowAction Fp = new ToggleWindowAction("bJI.Fp");
    public static final ToggleWindowAction pbi = new ToggleWindowAction("bJI.pbi");
    public static final ToggleWindowAction vGw = new ToggleWindowAction("bJI.vGw");

    private bJI() {
    }
}
