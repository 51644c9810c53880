package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aPP". It declares no
 * properties of its own.
 */
public class aPP extends Device2<Object> {

    public static final aPP INSTANCE = new aPP();

    private aPP() {
        super("aPP", 0);
    }
}
