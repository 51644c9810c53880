/*
 * Holds fourteen shared ToggleWindowAction constants, each created once when the class loads, with
 * an identifier made of the prefix "Sk." followed by the constant's own field name.
 */
package unnamed;

/**
 * The actions the application registers under "Sk".
 */
public final class Sk {

    /**
     * Each identifier repeats its field name exactly after the prefix, so renaming a field without
     * its string makes the two differ.
     */
    public static final ToggleWindowAction ARA = new ToggleWindowAction("Sk.ARA");
    public static final ToggleWindowAction AtK = new ToggleWindowAction("Sk.AtK");
    public static final ToggleWindowAction DWy = new ToggleWindowAction("Sk.DWy");
    public static final ToggleWindowAction EE = new ToggleWindowAction("Sk.EE");
    public static final ToggleWindowAction Hrt = new ToggleWindowAction("Sk.Hrt");
    public static final ToggleWindowAction LDJ = new ToggleWindowAction("Sk.LDJ");
    public static final ToggleWindowAction LGg = new ToggleWindowAction("Sk.LGg");
    public static final ToggleWindowAction Nh3 = new ToggleWindowAction("Sk.Nh3");
    public static final ToggleWindowAction Rkw = new ToggleWindowAction("Sk.Rkw");
    public static final ToggleWindowAction TnH = new ToggleWindowAction("Sk.TnH");
    public static final ToggleWindowAction ik = new ToggleWindowAction("Sk.ik");
    public static final ToggleWindowAction xpJ = new ToggleWindowAction("Sk.xpJ");
    public static final ToggleWindowAction y1B = new ToggleWindowAction("Sk.y1B");
    public static final ToggleWindowAction zeP = new ToggleWindowAction("Sk.zeP");

    /**
     * Private, so the class serves only as a holder of these constants.
     */
    private Sk() {
    }
}
