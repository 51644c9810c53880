/*
 * Holds one selection kind and fifteen toggle-window actions as constants, each made once when the
 * class first loads and identified by "Rh." followed by its field name.
 */
package unnamed;

/**
 * The contexts key bindings can be limited to and the actions the application registers under "Rh".
 */
public final class Rh {

    /**
     * The cast tells the compiler which constructor overload the null second argument goes to.
     */
    public static final SelectionKind BoG = new SelectionKind("Rh.BoG", (SelectionKind) null);

    /**
     * Each id repeats its field name after "Rh."; keep the two in step when adding or renaming an
     * action.
     */
    public static final ToggleWindowAction AUn = new ToggleWindowAction("Rh.AUn");
    public static final ToggleWindowAction CSN = new ToggleWindowAction("Rh.CSN");
    public static final ToggleWindowAction KL1 = new ToggleWindowAction("Rh.KL1");
    public static final ToggleWindowAction LbK = new ToggleWindowAction("Rh.LbK");
    public static final ToggleWindowAction NWx = new ToggleWindowAction("Rh.NWx");
    public static final ToggleWindowAction TBI = new ToggleWindowAction("Rh.TBI");
    public static final ToggleWindowAction Z = new ToggleWindowAction("Rh.Z");
    public static final ToggleWindowAction dQT = new ToggleWindowAction("Rh.dQT");
    public static final ToggleWindowAction iM2 = new ToggleWindowAction("Rh.iM2");
    public static final ToggleWindowAction mdO = new ToggleWindowAction("Rh.mdO");
    public static final ToggleWindowAction mja = new ToggleWindowAction("Rh.mja");
    public static final ToggleWindowAction ndp = new ToggleWindowAction("Rh.ndp");
    public static final ToggleWindowAction pbi = new ToggleWindowAction("Rh.pbi");
    public static final ToggleWindowAction vGw = new ToggleWindowAction("Rh.vGw");
    public static final ToggleWindowAction vnQ = new ToggleWindowAction("Rh.vnQ");

    /**
     * The private constructor keeps the class from being instantiated, so it only serves as a
     * holder of these shared constants.
     */
    private Rh() {
    }
}
