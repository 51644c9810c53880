/*
 * Holds five ToggleWindowAction constants, created once when the class loads, each given an id of
 * the class name and its field name.
 */
package unnamed;

/**
 * The actions the application registers under "bJF".
 */
public final class bJF {

    /**
     * The bJF prefix keeps this id apart from the Fp constants of bJI, bJG and bJM.
     */
    public static final ToggleWindowAction Fp = new ToggleWindowAction("bJF.Fp");
    public static final ToggleWindowAction LgY = new ToggleWindowAction("bJF.LgY");
    public static final ToggleWindowAction gcm = new ToggleWindowAction("bJF.gcm");
    public static final ToggleWindowAction iS1 = new ToggleWindowAction("bJF.iS1");
    public static final ToggleWindowAction tYz = new ToggleWindowAction("bJF.tYz");

    private bJF() {
    }
}
