package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Zs". It declares no
 * properties of its own.
 */
public class Zs extends Device2<Object> {

    public static final Zs INSTANCE = new Zs();

    private Zs() {
        super("Zs", 0);
    }
}
