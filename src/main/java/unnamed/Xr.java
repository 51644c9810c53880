package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Xr". It declares no
 * properties of its own.
 */
public class Xr extends Device2<Object> {

    public static final Xr INSTANCE = new Xr();

    private Xr() {
        super("Xr", 0);
    }
}
