package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Gj". It declares no
 * properties of its own.
 */
public class Gj extends Device2<Object> {

    public static final Gj INSTANCE = new Gj();

    private Gj() {
        super("Gj", 0);
    }
}
