package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Xb". It declares no
 * properties of its own.
 */
public class Xb extends Device2<Object> {

    public static final Xb INSTANCE = new Xb();

    private Xb() {
        super("Xb", 0);
    }
}
