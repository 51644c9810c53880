/*
 * Holds four ToggleWindowAction constants, created once when the class loads, each with an id of
 * class and field name.
 */
package unnamed;

/**
 * The actions the application registers under "bJJ".
 */
public final class bJJ {

    public static final ToggleWindowAction AUn = new ToggleWindowAction("bJJ.AUn");
    public static final ToggleWindowAction Z = new ToggleWindowAction("bJJ.Z");
    public static final ToggleWindowAction mdO = new ToggleWindowAction("bJJ.mdO");
    public static final ToggleWindowAction ndp = new ToggleWindowAction("bJJ.ndp");

    /**
     * Private, so the class serves only through its static fields.
     */
    private bJJ() {
    }
}
