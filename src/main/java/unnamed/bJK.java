/*
 * Holds four ToggleWindowAction constants, created once when the class loads, each with an id of
 * class and field name.
 */
package unnamed;

/**
 * The actions the application registers under "bJK".
 */
public final class bJK {

    /**
     * The bJK prefix keeps this id apart from bJG's CSN.
     */
    public static final ToggleWindowAction CSN = new ToggleWindowAction("bJK.CSN");
    public static final ToggleWindowAction KL1 = new ToggleWindowAction("bJK.KL1");
    public static final ToggleWindowAction iM2 = new ToggleWindowAction("bJK.iM2");
    public static final ToggleWindowAction vGw = new ToggleWindowAction("bJK.vGw");

    private bJK() {
    }
}
