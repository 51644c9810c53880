package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Ic". It declares no
 * properties of its own.
 */
public class Ic extends Device2<Object> {

    public static final Ic INSTANCE = new Ic();

    private Ic() {
        super("Ic", 0);
    }
}
