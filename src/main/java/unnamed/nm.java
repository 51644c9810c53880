/*
 * Holds twelve shared ToggleWindowAction constants, each created once when the class is
 * initialized and given an id made of the prefix "nm." and its own field name, so field AUn
 * carries "nm.AUn".
 */
package unnamed;

/**
 * The actions the application registers under "nm".
 */
public final class nm {

    /**
     * An added constant follows the same pattern, for example a field Q would pass "nm.Q".
     */
    public static final ToggleWindowAction AUn = new ToggleWindowAction("nm.AUn");
    public static final ToggleWindowAction CSN = new ToggleWindowAction("nm.CSN");
    public static final ToggleWindowAction KL1 = new ToggleWindowAction("nm.KL1");
    public static final ToggleWindowAction LbK = new ToggleWindowAction("nm.LbK");
    public static final ToggleWindowAction NWx = new ToggleWindowAction("nm.NWx");
    public static final ToggleWindowAction Z = new ToggleWindowAction("nm.Z");
    public static final ToggleWindowAction iM2 = new ToggleWindowAction("nm.iM2");
    public static final ToggleWindowAction mdO = new ToggleWindowAction("nm.mdO");
    public static final ToggleWindowAction mja = new ToggleWindowAction("nm.mja");
    public static final ToggleWindowAction ndp = new ToggleWindowAction("nm.ndp");
    public static final ToggleWindowAction pbi = new ToggleWindowAction("nm.pbi");
    public static final ToggleWindowAction vGw = new ToggleWindowAction("nm.vGw");

    /**
     * The private constructor blocks instances, so the constants are reached only through the
     * static fields.
     */
    private nm() {
    }
}
