package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aaP". It declares no
 * properties of its own.
 */
public class aaP extends Device2<Object> {

    public static final aaP INSTANCE = new aaP();

    private aaP() {
        super("aaP", 0);
    }
}
