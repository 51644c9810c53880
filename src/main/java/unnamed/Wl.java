package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Wl". It declares no
 * properties of its own.
 */
public class Wl extends Device2<Object> {

    public static final Wl INSTANCE = new Wl();

    private Wl() {
        super("Wl", 0);
    }
}
