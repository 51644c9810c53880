package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Gb". It declares no
 * properties of its own.
 */
public class Gb extends Device2<Object> {

    public static final Gb INSTANCE = new Gb();

    private Gb() {
        super("Gb", 0);
    }
}
