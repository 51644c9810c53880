package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Kx". It declares no
 * properties of its own.
 */
public class Kx extends Device2<Object> {

    public static final Kx INSTANCE = new Kx();

    private Kx() {
        super("Kx", 0);
    }
}
