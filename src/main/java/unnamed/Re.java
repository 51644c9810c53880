package unnamed;

/**
 * The actions the application registers under "Re".
 */
public final class Re {

    public static final ToggleWindowAction Fp = new ToggleWindowAction("Re.Fp");
    public static final ToggleWindowAction LgY = new ToggleWindowAction("Re.LgY");

    private Re() {
    }
}
